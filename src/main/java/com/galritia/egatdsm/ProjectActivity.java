/*
 * Lists projects fetched from a web service under a cover image named by a settings service.
 * onCreate enqueues both requests, then shows a non-cancelable loading dialog. The project
 * callback adds a title and link row per item, and tapping a link logs an analytics event and
 * opens the item's url. The settings callback loads the "project_image" value into the cover, and
 * the dialog is dismissed when that image finishes or when either request fails. A failed project
 * request offers exit or retry; onStart and onStop open and close an analytics session.
 */
package com.galritia.egatdsm;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.galritia.egatdsm.api.Api;
import com.galritia.egatdsm.api.PicassoTrustAll;
import com.galritia.egatdsm.libs.ExpandableLayout;
import com.galritia.egatdsm.model.ProjectModel;
import com.galritia.egatdsm.model.SettingModel;
import com.flurry.android.FlurryAgent;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit.Call;
import retrofit.Response;

public class ProjectActivity extends AppCompatActivity {

    @InjectView(R.id.layout_project_add)
    LinearLayout liProjectAdd;
    @InjectView(R.id.main_content)
    DrawerLayout drawerLayout;
    @InjectView(R.id.img_cover)
    ImageView img_cover;

    /**
     * Read by collapseAll and replaced with an empty list on each LoadProject call.
     */
    private ArrayList<ExpandableLayout> expandableLayoutsList;
    ProgressDialog progressDialog;
    /**
     * An empty map sent with every project event.
     */
    Map<String, String> flurryParams;
    /**
     * Holds the most recently inflated row; the row listeners use their own final locals, not this
     * field.
     */
    View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project);
        Api.getOkHttpClient();
        ButterKnife.inject(this);

        LoadProject();
        loadImage();


        // Created after both requests are enqueued; their callbacks use it and are delivered later
        // on the main thread, after onCreate has returned.
        progressDialog = new ProgressDialog(ProjectActivity.this);
        progressDialog.setTitle("EGAT DSM");
        progressDialog.setMessage("Project Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();


        flurryParams = new HashMap<>();

        // log the SHA hash of each signing certificate
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    "com.clicknect.android.egatdsm",
                    PackageManager.GET_SIGNATURES);
            // A package-not-found or missing digest algorithm is caught and ignored, so either
            // case only skips the logging.
            Log.i(("Test" + " " + info.signatures.length), "");
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("Your Tag",
                        Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {

        }

    }





    @OnClick(R.id.ic_drawer)
    public void drawer() {
        drawerLayout.openDrawer(Gravity.END);
    }


    public void LoadProject() {
        expandableLayoutsList = new ArrayList<>();

        // Each call passes the current time, so repeated requests differ in that argument.
        Call<ProjectModel> call = Api.api_Project().getProjectModel(System.currentTimeMillis());
        call.enqueue(new retrofit.Callback<ProjectModel>() {
            @Override
            public void onResponse(final Response<ProjectModel> response) {
                final ProjectModel projectModel = response.body();
                // Retrofit gives a null body for an unsuccessful response, so that case goes to
                // the same error dialog as a network failure, using the HTTP message.
                if (projectModel == null) {
                    onFailure(new IOException(response.message()));
                    return;
                }

                // Each item adds one row; an empty list adds nothing and leaves the dialog to
                // loadImage.
                for (int i = 0; i < projectModel.getData().getItems().size(); i++) {
                    // Inflated with no parent, so the row's root layout params come from addView's
                    // defaults rather than the XML.
                    view = getLayoutInflater().inflate(R.layout.view_proj_row, null);
                    final TextView txtViewTitle = (TextView) view.findViewById(R.id.header_text);
                    final TextView txtViewDetail = (TextView) view.findViewById(R.id.text);


                    txtViewTitle.setText(projectModel.getData().getItems().get(i).getTopic());
                    txtViewDetail.setText(projectModel.getData().getItems().get(i).getShow_url());


                    liProjectAdd.addView(view);

                    // The copy gives each listener its own index, so each row opens its own item.
                    final int finalI = i;
                    txtViewDetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // An item with id 12 logs the event "project_[12]".
                            FlurryAgent.logEvent("project_[" + projectModel.getData().getItems().get(finalI).getId()+ "]", flurryParams);
                            String link = projectModel.getData().getItems().get(finalI).getUrl();
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(link));
                            startActivity(intent);
                        }
                    });


                }

            }

            @Override
            public void onFailure(Throwable t) {
                // The alert is not cancelable, so the user must pick Exit or Try again. Exit calls
                // finishAffinity, which needs API 16, and closes this activity and those below it
                // with the same affinity. Try again re-enqueues the request without showing the
                // loading dialog again.
                progressDialog.dismiss();
                new AlertDialog.Builder(ProjectActivity.this)
                        .setTitle("Error")
                        .setMessage("Please check your internet connection")
                        .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finishAffinity();
                            }
                        }).setNegativeButton("Try again", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LoadProject();
                    }
                }).setIcon(android.R.drawable.ic_dialog_alert).setCancelable(false)
                        .show();
            }
        });
    }


    /**
     * Hides every layout in expandableLayoutsList.
     */
    private void collapseAll() {
        for (ExpandableLayout expandableLayout : expandableLayoutsList) {
            expandableLayout.hide();
        }

    }

    public void loadImage() {
        Call<SettingModel> call = Api.api_LoadSetting().getSettingModel(System.currentTimeMillis());
        call.enqueue(new retrofit.Callback<SettingModel>() {
            String keyname;

            @Override
            public void onResponse(Response<SettingModel> response) {
                SettingModel settingModel = response.body();
                // The body and both nested levels are checked before the loop reads items.
                if (settingModel == null || settingModel.getData() == null || settingModel.getData().getItems() == null) {
                    onFailure(new IOException(response.message()));
                    return;
                }
                for (int i = 0; i < settingModel.getData().getItems().size(); i++) {
                    keyname = settingModel.getData().getItems().get(i).getKeyname();

                    // Only items with this keyname load into the cover; if none has it, this
                    // callback never dismisses the dialog.
                    if (keyname.equals("project_image")) {
                        PicassoTrustAll.getInstance(ProjectActivity.this).load(settingModel.getData().getItems().get(i).getValue())
                                .into(img_cover, new com.squareup.picasso.Callback() {
                                    // Both outcomes dismiss the dialog, so a failed image does not
                                    // leave it on screen.
                                    @Override
                                    public void onSuccess() {
                                        progressDialog.dismiss();
                                    }
                                    @Override
                                    public void onError() {
                                        progressDialog.dismiss();
                                    }
                                });
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A failed settings request only closes the dialog; no error is shown, unlike a
                // failed project request.
                progressDialog.dismiss();
            }
        });
    }


    /**
     * A session starts each time the activity becomes visible and is ended in onStop, so the two
     * calls stay paired.
     */
    @Override
    protected void onStart() {
        super.onStart();
        FlurryAgent.addOrigin("ProjectActivity", "ProjectActivity");
        FlurryAgent.onStartSession(ProjectActivity.this, Flurry.FLURRY_API_KEY);
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

    /**
     * Dismissing before super keeps the dialog from outliving the activity.
     */
    @Override
    protected void onDestroy() {
        progressDialog.dismiss();
        super.onDestroy();
    }


}
