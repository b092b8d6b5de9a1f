/*
 * Lists applications returned by an API, each row showing its icon, its name and a download button
 * that opens the app's Android link. onCreate starts Flurry, inflates and injects the layout,
 * shows a progress dialog, reads the per-row icon count and starts loadApplicationList. The
 * Retrofit callback sets a new MyTestAdapter over the response on the list, or shows an error
 * dialog whose retry calls loadApplicationList again. The adapter sizes icons from w and h, which
 * onCreate sets after starting the request. Two header images open MainActivity and AboutActivity
 * after logging Flurry events, and showMenuBar and hideMenuBar slide the tab layout in and out.
 */
package com.galritia.egatdsm;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.galritia.egatdsm.Utils.ScreenUtils;
import com.galritia.egatdsm.api.Api;
import com.galritia.egatdsm.api.PicassoTrustAll;
import com.galritia.egatdsm.model.ApplicationModel;
import com.flurry.android.FlurryAgent;
import com.squareup.okhttp.OkHttpClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class MainMenuActivity extends Activity {
    @InjectView(R.id.menu_tab_layout)  LinearLayout menu_tab;
    @InjectView(R.id.listView) ListView listView;


    private RecyclerView mRecyclerView;

    ScreenUtils screenUtils;
    /**
     * icon is the number of icons across the screen, read from R.integer.icon_main; w is screen
     * width divided by icon and h equals w, so a 1080 px screen with icon 4 gives 270×270 icons.
     * icon must be nonzero, or the division throws ArithmeticException.
     */
    int w, h, icon;
    ProgressDialog progressDialog;

    Map<String, String> flurryParams;

    private static final String TAG = "MainMenuActivity";
    public static OkHttpClient trustTestClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Api.getOkHttpClient();

        FlurryAgent.setLogEnabled(true);
        FlurryAgent.init(this, Flurry.FLURRY_API_KEY);

        setContentView(R.layout.activity_main_menu);
        ButterKnife.inject(this);

        initHideMenuTab();

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("EGAT DSM");
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        icon = getResources().getInteger(R.integer.icon_main);
        // The request starts before w and h are computed, but its callback touches listView, so it
        // runs on the main thread and cannot run until onCreate returns, by which point the sizes
        // are set.
        loadApplicationList();

        screenUtils        = new ScreenUtils(this);
        w                  = screenUtils.getScreenWidth() / icon;
        h                  = w;

        flurryParams = new HashMap<>();
    }




    private void loadApplicationList() {
        // Showing here again makes retries from the error dialog display the indicator too; on the
        // first call it is already showing from onCreate.
        progressDialog.show();
        Call<ApplicationModel> call = Api.api_Application().getApplicationModel(System.currentTimeMillis());
        call.enqueue(new Callback<ApplicationModel>() {
            @Override
            public void onResponse(Response<ApplicationModel> response) {
                Log.d(TAG, "onResponse() returned: sssss " + response.code());
                Log.d(TAG, "onResponse() returned: " + response.raw());
                Log.d(TAG, "onResponse() returned: " + response.message());
                Log.d(TAG, "onResponse() returned: " + response.errorBody());
                ApplicationModel applicationModel = response.body();
                // Only a null body, for example from an error status, goes to onFailure; below
                // this point the code needs data and items to be non-null.
                if (applicationModel == null) {
                    onFailure(new IOException(response.message()));
                    return;
                }
                // The empty check guards get(0); an empty list still gets an adapter, which then
                // has zero rows.
                if (!applicationModel.getData().getItems().isEmpty()) {
                    Log.d("TAG", "onResponse() returned: " + response.body().getData().getItems().get(0).getName());
                }

                // Each successful load installs a fresh adapter, replacing any earlier one.
                MyTestAdapter myTestAdapter = new MyTestAdapter(applicationModel);
                listView.setAdapter(myTestAdapter);

                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Throwable t) {
                Log.d(TAG, "onFailure() returned: Failure sssss ");
                Log.d(TAG, "onFailure() returned: " + t.getMessage());
                Log.d(TAG, "onFailure() returned: " + t.getCause());
                Log.d(TAG, "onFailure() returned: " + t.getLocalizedMessage());
                Log.d(TAG, "onFailure() returned: " + t.getStackTrace());
                Log.d(TAG, "onFailure() returned: " + t.getSuppressed());


                progressDialog.dismiss();

                // Not cancelable: the user must choose Exit, which finishes the activity, or Try
                // again.
                new AlertDialog.Builder(MainMenuActivity.this)
                        .setTitle("Error")
                        .setMessage("Please check your internet connection")
                        .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                MainMenuActivity.this.finish();
                            }
                        })
                        .setNegativeButton("Try again", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Retrying calls loadApplicationList, which shows the progress
                                // dialog again before queuing a new request.
                                loadApplicationList();
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setCancelable(false)
                        .show();
            }
        });
    }

    public void initRecycleerView(){

    }

    public void initHideMenuTab() {

    }

    /**
     * Animates translationY back to 0 over 300 ms, returning the tab bar to its laid-out position
     * from wherever it currently is.
     */
    public void showMenuBar(){
        AnimatorSet animSet = new AnimatorSet();
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(menu_tab, View.TRANSLATION_Y, 0);
        animSet.playTogether(anim1);
        animSet.setDuration(300);
        animSet.start();
    }

    public void hideMenuBar(){
        AnimatorSet animSet = new AnimatorSet();
        // The target offset equals the bar's own height, so a 120 px bar moves down 120 px, just
        // below where it was laid out; before layout getHeight is 0 and the bar does not move.
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(menu_tab, View.TRANSLATION_Y, menu_tab.getHeight());
        animSet.playTogether(anim1);
        animSet.setDuration(300);
        animSet.start();
    }

    /**
     * Adapts the items list of one ApplicationModel: getCount is the list size and getView builds
     * each row from the item at that position. getItem and getItemId return null and 0 for every
     * position, so only getCount and getView carry data.
     */
    public class MyTestAdapter extends BaseAdapter{
        private ApplicationModel applicationModel;
        public MyTestAdapter(ApplicationModel applicationModel) {
            this.applicationModel = applicationModel;
        }

        @Override
        public int getCount() {
            return applicationModel.getData().getItems().size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View rowView;
            // A new row is inflated on every call and convertView is not reused, so each bind also
            // starts a new icon load.
            rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_menu, null);
            TextView  mm_tv_title  = (TextView) rowView.findViewById(R.id.mm_tv_title);
            ImageView mm_img_image_cover = (ImageView) rowView.findViewById(R.id.mm_img_image_cover);
            final ImageView mm_img_btn_download     = (ImageView) rowView.findViewById(R.id.mm_img_btn_download);

            mm_tv_title.setText(applicationModel.getData().getItems().get(position).getName());

            // The link is read once when the row is built; the click handler below checks it.
            final String link = applicationModel.getData().getItems().get(position).getAndroid_url();
            mm_img_btn_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The event name embeds the item id, so id 7 logs "download_[7]".
                    FlurryAgent.logEvent("download_[" +  applicationModel.getData().getItems().get(position).getId() + "]", flurryParams);

                    // An empty Android URL means there is nothing to open, so an alert with a
                    // single OK button appears instead of an ACTION_VIEW intent.
                    if(!link.equals("")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(link));
                        startActivity(intent);
                    }else{
                        // Show dialog
                        new AlertDialog.Builder(MainMenuActivity.this)
                                .setTitle("ไม่สามารถ download Application นี้ได้")
                                .setMessage("เนื่องจาก application ไม่สนับสนุนการทำงานกับระบบ android")
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) { }
                                })
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();
                    }
                }
            });

            // Dim the download button while it is pressed
            mm_img_btn_download.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning false lets the click listener still receive the events, so the dim
                    // effect and the click both happen. ACTION_MOVE restores full alpha, so any
                    // drag ends the dimming even while the finger stays on the button.
                    switch(event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            mm_img_btn_download.setAlpha(0.25f);
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            mm_img_btn_download.setAlpha(1.0f);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            mm_img_btn_download.setAlpha(1.0f);
                            break;
                    }
                    return false;
                }
            });


            // The icon is resized to the square w by h computed in onCreate, and the launcher icon
            // is shown until it loads; the success and error callbacks do nothing.
            PicassoTrustAll.getInstance(MainMenuActivity.this)
                    .load(applicationModel.getData().getItems().get(position).getApp_icon())
                    .resize(w, h)
                    .placeholder(R.drawable.ic_launcher)
                    .into(mm_img_image_cover, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {

                        }
                    });

            return rowView;
        }


    }

    @OnClick(R.id.imgEgatDsm)
    public void menu(){
        FlurryAgent.logEvent("menu_dsm", flurryParams);

        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.imgAboutE)
    public void about(){
        FlurryAgent.logEvent("menu_about", flurryParams);

        Intent intent = new Intent(this, AboutActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // As in MainActivity, the Flurry session is tied to the onStart/onStop pair.
        FlurryAgent.addOrigin("MainMenuActivity", "MainMenuActivity");
        FlurryAgent.onStartSession(this, Flurry.FLURRY_API_KEY);
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog window does not outlive the activity when
        // it is destroyed while loading.
        progressDialog.dismiss();
        super.onDestroy();
    }
}
