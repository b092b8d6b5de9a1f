/*
 * Shows one video's title, date, description and player page, all taken from the starting intent,
 * and leads on to ShareActivity to share the video link. onCreate copies the extras into fields,
 * fills the text views, reformats the date and loads the link into a JavaScript-enabled WebView.
 * share later reuses title, linkVdo and shareID, and logs a Flurry event before starting
 * ShareActivity. Flurry sessions open in onStart and close in onStop.
 */
package com.galritia.egatdsm;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.flurry.android.FlurryAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class VideoDetailActivity extends AppCompatActivity {

    @InjectView(R.id.main_content)
    DrawerLayout drawerLayout;
    @InjectView(R.id.vdo_tv_title)
    TextView txtViewTitle;
    @InjectView(R.id.vdo_tv_date)
    TextView txtViewDate;
    @InjectView(R.id.vdo_tv_detail)
    TextView txtViewDetail;
    @InjectView(R.id.vdo_web_view)
    WebView webView;

    String title, dateAdd, detail, linkVdo;
    int shareID;
    Map<String, String> flurryParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);
        ButterKnife.inject(this);

        Bundle bundle = getIntent().getExtras();
        title = bundle.getString("title");
        dateAdd = bundle.getString("dateAdd");
        detail = bundle.getString("detail");
        linkVdo = bundle.getString("linkVdo");
        // getInt gives 0 when the extra is missing, so the share event name then ends in [0].
        shareID = bundle.getInt("shareID");
        // Sent with every share event; nothing in this class puts entries into it.
        flurryParams = new HashMap<>();

        txtViewTitle.setText(title);
        txtViewDetail.setText(detail);
        try {
            // Turns a yyyy-MM-dd string into the day, the full month name and the year in the Thai
            // locale, with two spaces between each; text not in that form only prints a stack
            // trace and the date view keeps its laid-out text.
            SimpleDateFormat fmtOut = new SimpleDateFormat("d  MMMM  yyyy", new Locale("th", "TH"));
            txtViewDate.setText(fmtOut.format(new SimpleDateFormat("yyyy-MM-dd").parse(dateAdd)));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(linkVdo);
    }

    @OnClick(R.id.vdo_btn_share)
    public void share() {
        // The event name carries the id in brackets, so shareID 12 logs share_video_[12].
        FlurryAgent.logEvent("share_video_[" + shareID + "]", flurryParams);

        // Sends linkVdo as the shared text and no imgLink, so ShareActivity shows no cover picture
        // for a video.
        Intent intent = new Intent(this, ShareActivity.class);
        intent.putExtra("txtTitleShare", title);
        intent.putExtra("share", linkVdo);
        startActivity(intent);
    }

    @OnClick(R.id.ic_drawer)
    public void drawer() {
        drawerLayout.openDrawer(Gravity.END);
    }

    @OnClick(R.id.vdo_btn_back)
    public void back() {
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        FlurryAgent.addOrigin("VideoDetailActivity", "VideoDetailActivity");
        FlurryAgent.onStartSession(this, Flurry.FLURRY_API_KEY);
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }
}
