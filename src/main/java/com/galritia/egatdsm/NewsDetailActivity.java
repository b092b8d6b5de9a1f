/*
 * Shows one news item passed in through the launching Intent's extras. Title and summary appear at
 * once, while the cover image is loaded from the picture URL. The sub title, sub summary and
 * detail text are filled by setText, which also closes the loading dialog. onCreate must run
 * ButterKnife.inject before any view field is used, and must create progressDialog before any path
 * reaches setText. Header buttons open the end drawer, close the screen, or hand the title, share
 * link and picture URL to ShareActivity.
 */
package com.galritia.egatdsm;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.galritia.egatdsm.Utils.ScreenUtils;
import com.galritia.egatdsm.api.Api;
import com.galritia.egatdsm.api.PicassoTrustAll;
import com.galritia.egatdsm.model.NewsModel;

import java.util.List;

import org.parceler.Parcels;

public class NewsDetailActivity extends AppCompatActivity {

    @InjectView(R.id.nd_tv_title)
    TextView nd_tv_title;
    @InjectView(R.id.nd_tv_summary)
    TextView nd_tv_summary;
    @InjectView(R.id.nd_img_cover)
    ImageView nd_img_cover;
    @InjectView(R.id.nd_tv_sub_title)
    TextView nd_tv_sub_title;
    @InjectView(R.id.nd_tv_sub_summary)
    TextView nd_tv_sub_summary;
    @InjectView(R.id.nd_tv_detail)
    TextView nd_tv_detail;
    @InjectView(R.id.main_content)
    DrawerLayout drawerLayout;


    /**
     * These hold the extras read in onCreate; title, share and picture are passed on again by
     * share().
     */
    String title, share;
    String summary, detail, picture;
    NewsModel newsModel;
    ProgressDialog progressDialog;
    ScreenUtils screenUtils;
    int w, h;
    int news_image_column;
    Parcelable parcels;
    Uri uri;
    String txtTitleShare;

    private String TAG = "NewsDetailActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);

        Api.getOkHttpClient();
        ButterKnife.inject(this);


        // The launching Intent must carry extras, since the bundle is read with no null check.
        Bundle bundle = getIntent().getExtras();

        title = bundle.getString("title");
        summary = bundle.getString("summary");
        detail = bundle.getString("detail");
        picture = bundle.getString("picture");
        share = bundle.getString("share");
        // The "newsModel" extra is a Parceler-wrapped parcelable and is turned back into the model
        // here.
        newsModel = Parcels.unwrap(bundle.getParcelable("newsModel"));


         news_image_column = getResources().getInteger(R.integer.news_image_column);

        screenUtils = new ScreenUtils(this);

        // One grid cell's side: a 1080 px screen with news_image_column 3 gives w = h = 360, with
        // integer division dropping any remainder.
        w = screenUtils.getScreenWidth() / news_image_column;
        h = w;


        // Not cancelable, so it stays up until setText or onDestroy dismisses it.
        progressDialog =new ProgressDialog(NewsDetailActivity.this);
        progressDialog.setTitle("EGAT DSM");
        progressDialog.setMessage("News Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        nd_tv_title.setText(title);
        nd_tv_summary.setText(summary);

        Log.e(TAG, "onCreate share = " + share );

        // With no picture URL the text is filled at once, and the image load below still runs.
        if (picture == null) {
            setText();
        }
        // Both callbacks end in setText, so the dialog closes whether or not the image loads; on
        // success the text waits 800 ms.
        PicassoTrustAll.getInstance(NewsDetailActivity.this).load(picture)
                .into(nd_img_cover, new com.squareup.picasso.Callback() {

                    @Override
                    public void onSuccess() {

                        // fill in the text shortly after the cover image is shown
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setText();
                            }
                        }, 800);


                    }

                    @Override
                    public void onError() {
                        setText();
                    }
                });


       uri = Uri.parse(share);


    }

    /**
     * Can be reached from more than one path; dismissing a dialog that is no longer showing has no
     * effect, so a second call only sets the same text again.
     */
    private void setText() {

        nd_tv_sub_title.setText(title);
        nd_tv_sub_summary.setText(summary);
        nd_tv_detail.setText(detail);

        progressDialog.dismiss();
    }


    /**
     * Dismissing before super keeps the dialog window from outliving the destroyed activity.
     */
    @Override
    protected void onDestroy() {
        progressDialog.dismiss();
        super.onDestroy();
    }

    @OnClick(R.id.ic_drawer)
    public void drawer() {
        drawerLayout.openDrawer(Gravity.END);
    }

    @OnClick(R.id.vdo_btn_back)
    public void back() {
        finish();
    }

    /**
     * ShareActivity must read these extras under the keys "txtTitleShare", "share" and "imgLink".
     */
    @OnClick(R.id.nd_btn_share)
    public void share() {

        Intent intent = new Intent(NewsDetailActivity.this, ShareActivity.class);
        intent.putExtra("txtTitleShare", title);
        intent.putExtra("share", share);
        intent.putExtra("imgLink", picture);
        startActivity(intent);


        Log.d(TAG, "share() returned: " + share);

    }


    /**
     * Targets a text/plain SEND at the first installed activity whose package or class name
     * contains type, with the share link as text, and shows a chooser. If nothing matches, or no
     * activity handles the intent, nothing starts.
     */
    private  void initShareIntent(final String type) {
        boolean found = false;

        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(intent, 0);
        if (!resInfo.isEmpty()) {
            for (ResolveInfo info : resInfo) {
                // Only the names are lowercased, so type must be lowercase to match: "twitter" can
                // match a package containing "Twitter", but "Twitter" never matches.
                if (info.activityInfo.packageName.toLowerCase().contains(type) || info.activityInfo.name.toLowerCase().contains(type)) {
                    intent.putExtra(Intent.EXTRA_SUBJECT, "subject");
                    intent.putExtra(Intent.EXTRA_TEXT,Uri.parse(String.valueOf(share)));
                    intent.setPackage(info.activityInfo.packageName);
                    found = true;
                    break;
                }
            }
            if (!found) return;
            startActivity(Intent.createChooser(intent, "Select"));
        }
    }







}
