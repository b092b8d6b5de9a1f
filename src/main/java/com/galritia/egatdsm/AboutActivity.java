/*
 * Shows an about page in a WebView built from a bundled HTML asset. onCreate starts Flurry, binds
 * the views and asks the settings API for its item list asynchronously. When the response arrives,
 * the item keyed about_image supplies an image URL. That URL and half the screen width are put
 * into about.html before the page is loaded. The drawer icon opens the drawer from the end side,
 * and Flurry sessions follow onStart and onStop.
 */
package com.galritia.egatdsm;

import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.galritia.egatdsm.Utils.ScreenUtils;
import com.galritia.egatdsm.api.Api;
import com.galritia.egatdsm.model.SettingModel;
import com.flurry.android.FlurryAgent;

import java.io.IOException;
import java.io.InputStream;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class AboutActivity extends AppCompatActivity {

    @InjectView(R.id.main_content)
    DrawerLayout drawerLayout;
    @InjectView(R.id.webView2)
    WebView webView;

    private String TAG = "AboutActivity";
    String keyname;
    String urlImg;
    String hi;
    ScreenUtils screenUtils;

    int w;
    int h;

    String URL;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FlurryAgent.setLogEnabled(true);
        FlurryAgent.init(this, Flurry.FLURRY_API_KEY);
        setContentView(R.layout.activity_about);
        Api.getOkHttpClient();
        // Binding must come before settingLoad, because its callback writes into webView.
        ButterKnife.inject(this);
        settingLoad();
        Log.e(TAG, "onCreate test");

        // hi is computed after settingLoad has been called. This relies on Retrofit delivering the
        // enqueued callback later on the main thread, after onCreate has finished.
        screenUtils = new ScreenUtils(this);
        // Half the screen width is used for both w and h, and hi holds it as text. For example, a
        // 1080-pixel-wide screen gives w = h = 540 and hi = "540".
        w = screenUtils.getScreenWidth() / 2;
        h = w;
        hi = String.valueOf(h);

        webView.setBackgroundColor(0xff2a2a2d);

    }

    /**
     * Fetches the settings asynchronously, passing the current time in milliseconds as the call's
     * argument. A failed request and an incomplete body both end in onFailure, which only logs, so
     * nothing is shown.
     */
    public void settingLoad() {
        Log.e(TAG, "settingLoad out");
        Call<SettingModel> call = Api.api_LoadSetting().getSettingModel(System.currentTimeMillis());
        call.enqueue(new Callback<SettingModel>() {
            @Override
            public void onResponse(Response<SettingModel> response) {
                SettingModel settingModel = response.body();
                Log.e(TAG, "onResponse  settingModel = " + settingModel);
                // A missing body, data object or items list is treated as a failure, with the HTTP
                // response message as the error text.
                if (settingModel == null || settingModel.getData() == null || settingModel.getData().getItems() == null) {
                    onFailure(new IOException(response.message()));
                    return;
                }

                // Scans the items in order and stops at the first about_image key, so later
                // duplicates are ignored. If no item matches, the web view is never loaded.
                for (int i = 0; i < settingModel.getData().getItems().size(); i++) {

                    keyname = settingModel.getData().getItems().get(i).getKeyname();

                    Log.e(TAG, "onResponse keyname = " + keyname);

                    if (keyname.equals("about_image")) {

                        urlImg = settingModel.getData().getItems().get(i).getValue();

                        Log.e(TAG, "onResponse urlIma = " + urlImg);


                        try {
                            // Reads the whole asset into one buffer sized by available(). new
                            // String(buffer) then decodes it with the platform default charset.
                            InputStream is = getAssets().open("about.html");

                            int size = is.available();

                            byte[] buffer = new byte[size];

                            is.read(buffer);

                            is.close();

                            String str = new String(buffer);


                            // replace is literal rather than a regex and changes every occurrence.
                            // The page must therefore contain exactly {{mainimage}} and heig where
                            // the URL and height belong.
                            str = str.replace("{{mainimage}}", urlImg);
                            str = str.replace("heig", hi);

                            WebSettings settings = webView.getSettings();
                            settings.setDefaultTextEncodingName("utf-8");
                            settings.setJavaScriptEnabled(true);

                            Log.e(TAG, "onResponse str = " + str);

                            // Loads the substituted markup directly as UTF-8 text with no base
                            // URL.
                            webView.loadDataWithBaseURL(null, str, "text/html", "UTF-8", null);
                            Log.e("TAG", "onCreate " + urlImg);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        break;
                    }


                }
            }

            @Override
            public void onFailure(Throwable t) {
                Log.e(TAG, "onFailure t = " + t.getMessage());
            }
        });
    }

    @OnClick(R.id.ic_drawer)
    public void drawer() {
        // END is resolved against the layout direction, so the drawer opens from the right in
        // left-to-right layouts.
        drawerLayout.openDrawer(GravityCompat.END);
    }

    @Override
    protected void onStart() {
        super.onStart();
        FlurryAgent.addOrigin("TEST", "MainMenuActivity");
        FlurryAgent.onStartSession(this, Flurry.FLURRY_API_KEY);
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }
}
