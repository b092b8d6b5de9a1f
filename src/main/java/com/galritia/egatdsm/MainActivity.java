/*
 * Shows a web page and a cover image chosen by a settings request, plus a side drawer and four
 * buttons that open other screens. onCreate starts Flurry, inflates and injects the layout, shows
 * a blocking progress dialog, configures the WebView, then calls LoadFeed. The Retrofit callback
 * either loads the about page and cover image and dismisses the dialog, or shows an error dialog
 * whose retry calls LoadFeed again. Each button logs a Flurry event with the shared flurryParams
 * map and starts an activity, while onStart and onStop open and close the Flurry session.
 */
package com.galritia.egatdsm;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.galritia.egatdsm.Utils.ScreenUtils;
import com.galritia.egatdsm.api.Api;
import com.galritia.egatdsm.api.PicassoTrustAll;
import com.galritia.egatdsm.model.SettingModel;
import com.flurry.android.FlurryAgent;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit.Call;
import retrofit.Response;

public class MainActivity extends AppCompatActivity {
    @InjectView(R.id.main_content)
    DrawerLayout drawerLayout;
    @InjectView(R.id.main_img_cover)
    ImageView main_img_cover;
    /**
     * The three injected views are null until ButterKnife.inject runs in onCreate.
     */
    @InjectView(R.id.wvMain) WebView wvMain;
    /**
     * Created in onCreate and dismissed by both callback branches and by onDestroy; it is not
     * cancelable, so the screen stays blocked until the settings request ends.
     */
    ProgressDialog progressDialog;

    ScreenUtils screenUtils;
    int w, h;
    View view;

    String menu;
    /**
     * Empty map created in onCreate and passed unchanged to every logEvent call, so the button
     * handlers depend on onCreate having run.
     */
    Map<String, String> flurryParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FlurryAgent.setLogEnabled(true);
        FlurryAgent.init(this, Flurry.FLURRY_API_KEY);

        // setContentView must come before ButterKnife.inject, because injection looks the views up
        // in the inflated layout; in the other order findRequiredView fails.
        setContentView(R.layout.activity_main);
        Api.getOkHttpClient();
        ButterKnife.inject(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("EGAT DSM");
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        screenUtils = new ScreenUtils(this);

        WebSettings settings = wvMain.getSettings();
        settings.setDefaultTextEncodingName("utf-8");
        // JavaScript is turned on so scripts in the loaded about page can run.
        settings.setJavaScriptEnabled(true);

        // Opaque background color (alpha byte FF) shown behind the WebView before the page paints.
        wvMain.setBackgroundColor(0xFF2A2A2D);

        flurryParams = new HashMap<>();

        // Called last, so the dialog, WebView and params map exist before any callback can touch
        // them.
        LoadFeed();

    }


    @OnClick(R.id.ic_drawer)
    public void drawer() {
        // GravityCompat.END opens the drawer from the trailing edge, which is the right side in
        // left-to-right layouts.
        drawerLayout.openDrawer(GravityCompat.END);
    }

    public void LoadFeed() {
        // The current time in milliseconds is passed as the argument, so every request carries a
        // different value.
        Call<SettingModel> call = Api.api_LoadSetting().getSettingModel(System.currentTimeMillis());
        call.enqueue(new retrofit.Callback<SettingModel>() {
            @Override
            public void onResponse(Response<SettingModel> response) {
                SettingModel settingModel = response.body();
                // A missing body, data or items list is handled like a network error: it is routed
                // to onFailure with the HTTP status message, so the user gets the same retry
                // dialog.
                if (settingModel == null || settingModel.getData() == null || settingModel.getData().getItems() == null) {
                    onFailure(new IOException(response.message()));
                    return;
                }
                // The page loads as soon as valid settings arrive, whether or not any item names a
                // cover image.
                wvMain.loadUrl(Api.getBaseUrl() + "share/about");
                // Every item is scanned, and each one whose keyname is dsm_image has its value
                // loaded as the cover image URL, so with two such items both loads target the same
                // ImageView.
                for(int i=0; i<settingModel.getData().getItems().size(); i++){
                    if(settingModel.getData().getItems().get(i).getKeyname().equals("dsm_image")){
                        PicassoTrustAll.getInstance(MainActivity.this)
                                .load(settingModel.getData().getItems().get(i).getValue())
                                .into(main_img_cover);
                        Log.e("TAG", "onResponse dsm_image = " + settingModel.getData().getItems().get(i).getValue());
                    }
                }
                // Dismissed after the loop even though the image download is still running in the
                // background.
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Throwable t) {
                // The progress dialog is closed first so the error dialog is not left underneath
                // it.
                progressDialog.dismiss();
                new AlertDialog.Builder(MainActivity.this)
                        .setTitle("Error")
                        .setMessage("Please check your internet connection")
                        .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                MainActivity.this.finish();
                            }
                        })
                        .setNegativeButton("Try again", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                LoadFeed();
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setCancelable(false)
                        .show();
            }
        });
    }

    @OnClick(R.id.imgProject)
    public void btnProject() {
        FlurryAgent.logEvent("menu_project", flurryParams);

        Intent intent = new Intent(this, ProjectActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.imgNews)
    public void btnNews() {
        FlurryAgent.logEvent("menu_newsevent", flurryParams);

        Intent intent = new Intent(this, NewsEventActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.imgGallery)
    public void btnGallery() {
        FlurryAgent.logEvent("share_multimedia", flurryParams);

        Intent intent = new Intent(this, GalleryVdoActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.imgContact)
    public void btnContact() {
        FlurryAgent.logEvent("menu_contact", flurryParams);

        Intent intent = new Intent(this, MapsActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The session starts in onStart and ends in onStop, so each period the screen is visible
        // is reported as its own session.
        FlurryAgent.addOrigin("MainActivity", "MainActivity");
        FlurryAgent.onStartSession(this, Flurry.FLURRY_API_KEY);
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog window from outliving the activity
        // when it is destroyed while loading.
        progressDialog.dismiss();
        super.onDestroy();
    }

}
