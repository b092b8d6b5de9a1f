/*
 * Builds Retrofit clients for the content API, all sharing one lazily made OkHttpClient and a Gson
 * converter. Each api_ method returns a fresh ApiService made by service(). The base URL is looked
 * up at each build, so the api.url system property, when set, takes the place of DEFAULT_URL.
 */
package com.galritia.egatdsm.api;

import com.squareup.okhttp.OkHttpClient;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;

public class Api {

    /** The content API's address, read from the api.url system property when a service is built. */
    public static final String DEFAULT_URL = "http://203.0.113.10/appcenter/";

    private static OkHttpClient okHttpClient;

    /**
     * synchronized so two threads on first use cannot each create a client; PicassoTrustAll also
     * downloads through this same client.
     */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }

    public static String getBaseUrl() {
        // Read on every service() call, so changing the property affects only services built
        // afterwards.
        return System.getProperty("api.url", DEFAULT_URL);
    }

    /**
     * Builds a new Retrofit and ApiService on every call; nothing is cached apart from the shared
     * OkHttpClient.
     */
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
