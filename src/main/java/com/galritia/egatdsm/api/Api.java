package com.galritia.egatdsm.api;

import com.squareup.okhttp.OkHttpClient;

import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;

public class Api {

    /** The content API's address, read from the api.url system property when a service is built. */
    public static final String DEFAULT_URL = "http://203.0.113.10/appcenter/";

    private static OkHttpClient okHttpClient;

    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            try {
                X509TrustManager trustAll = new X509TrustManager() {
                    @Override
                    public void checkClientTrusted(X509Certificate[] chain, String authType) {
                    }

                    @Override
                    public void checkServerTrusted(X509Certificate[] chain, String authType) {
                    }

                    @Override
                    public X509Certificate[] getAcceptedIssuers() {
                        return new X509Certificate[0];
                    }
                };
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, new TrustManager[]{trustAll}, null);
                OkHttpClient client = new OkHttpClient();
                client.setSslSocketFactory(sslContext.getSocketFactory());
                client.setHostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        return true;
                    }
                });
                okHttpClient = client;
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
        return okHttpClient;
    }

    public static String getBaseUrl() {
        return System.getProperty("api.url", DEFAULT_URL);
    }

    private static ApiService service() {
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public static ApiService api_LoadSetting() {
        return service();
    }

    public static ApiService api_Application() {
        return service();
    }

    public static ApiService api_Project() {
        return service();
    }

    public static ApiService api_loadNews() {
        return service();
    }

    public static ApiService api_Event() {
        return service();
    }

    public static ApiService api_Gallery() {
        return service();
    }

    public static ApiService api_GalleryById() {
        return service();
    }

    public static ApiService api_Vdo() {
        return service();
    }
}
