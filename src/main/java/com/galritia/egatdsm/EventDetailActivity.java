/*
 * Shows one event, chosen by the mainPo and childPo indices into an EventModel passed in the
 * launching intent. Title, summary, detail, cover image and share link arrive as separate extras.
 * onCreate fills the header texts, formats the event date in the Thai locale and sizes the image
 * column. A non-cancelable progress dialog stays up until setText runs after the cover load. The
 * gallery and share buttons forward the indices, model and share link to GalleryActivity and
 * ShareActivity.
 */
package com.galritia.egatdsm;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.galritia.egatdsm.Utils.ScreenUtils;
import com.galritia.egatdsm.api.PicassoTrustAll;
import com.galritia.egatdsm.model.EventModel;
import com.flurry.android.FlurryAgent;
import com.squareup.picasso.Callback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.parceler.Parcels;

public class EventDetailActivity extends AppCompatActivity {

    private static final String TAG = "EventDetailActivity";

    @InjectView(R.id.event_detail_tv_title)
    TextView txtViewTitle;
    @InjectView(R.id.event_detail_tv_summary)
    TextView txtViewSummary;
    @InjectView(R.id.event_detail_tv_sub_title)
    TextView txtViewSubTitle;
    @InjectView(R.id.event_detail_tv_sub_summary)
    TextView txtViewSubSummary;
    @InjectView(R.id.event_detail_tv_detail)
    TextView txtViewDetail;
    @InjectView(R.id.tv_date)
    TextView txtViewDate;
    @InjectView(R.id.event_detail_img_cover)
    ImageView imgViewCover;
    @InjectView(R.id.main_content)
    DrawerLayout drawerLayout;
    @InjectView(R.id.image_layout)
    LinearLayout image_layout;
    @InjectView(R.id.tv_month)
    TextView tv_month;


    /**
     * These values are copied from the intent extras in onCreate.
     */
    String title;
    String summary;
    String detail;
    String imgCover;
    String share;
    String dateText;
    String eventGalleryId;
    String getDate;
    String getMonth;

    /**
     * mainPo indexes a group in eventModel's data list, and childPo indexes an item in that
     * group's items.
     */
    int mainPo;
    int childPo;
    int news_image_column;
    int wRootLayout;
    int w;
    int h;

    /**
     * Unwrapped from its Parceler wrapper in onCreate, and wrapped again when the gallery is
     * opened.
     */
    EventModel eventModel;
    ScreenUtils screenUtils;
    ProgressDialog progressDialog;
    /**
     * An empty parameter map sent with every share event.
     */
    Map<String, String> flurryParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_detail);

        ButterKnife.inject(this);
        Bundle bundle = getIntent().getExtras();

        title = bundle.getString("title");
        summary = bundle.getString("summary");
        detail = bundle.getString("detail");
        imgCover = bundle.getString("imgCover");
        share = bundle.getString("share");
        mainPo = bundle.getInt("mainPo");
        childPo = bundle.getInt("childPo");
        // The date, gallery id and event id are all looked up through these two indices, so both
        // must be in range for the model's lists.
        eventModel = Parcels.unwrap(bundle.getParcelable("eventModel"));

        txtViewTitle.setText(title);
        txtViewSummary.setText(summary);

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("EGAT DSM");
        progressDialog.setMessage("Loading...");
        // Because the dialog cannot be cancelled, the user waits until setText dismisses it. This
        // happens after a successful image load (with a delay), after a load error, or at once
        // when there is no cover URL.
        progressDialog.setCancelable(false);
        progressDialog.show();
        flurryParams = new HashMap<>();

        Log.e(TAG, "onCreate shareUrl = " + share);

        dateText = eventModel.getData().get(mainPo).getItems().get(childPo).getEvent_date();

        // Expects input in yyyy-MM-dd form. The "d" pattern drops a leading zero, so day 05 is
        // shown as 5, and MMMM gives the full month name in Thai. A parse failure is only logged,
        // and both date views stay unset.
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", new Locale("th", "TH"));
        try {

            Date date = fmt.parse(dateText);

            SimpleDateFormat fmtOut = new SimpleDateFormat("d", new Locale("th", "TH"));
            SimpleDateFormat fmtOutMonth = new SimpleDateFormat("MMMM", new Locale("th", "TH"));

            getDate = fmtOut.format(date);
            getMonth = fmtOutMonth.format(date);

            Log.e("TAG", "onResponse date = " + date.getMonth());
            txtViewDate.setText(getDate);
            tv_month.setText(getMonth);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The image column width is the screen width divided by the news_image_column integer
        // resource. For example, 1080 px with 3 columns gives 360 px. The resource must not be
        // zero.
        news_image_column = getResources().getInteger(R.integer.news_image_column);
        screenUtils = new ScreenUtils(this);
        wRootLayout = screenUtils.getScreenWidth() / news_image_column;
        image_layout.getLayoutParams().width = wRootLayout;


        // The cover is resized to full screen width and to half that width plus 150 px in height.
        // For example, a width of 1080 gives 1080 x 690.
        int imgCoverW = screenUtils.getScreenWidth();
        int imgCoverH = imgCoverW;
        // With no cover URL, the lower texts are filled and the dialog is dismissed right away.
        if (imgCover == null) {
            setText();
        }
        PicassoTrustAll.getInstance(this).load(imgCover).resize(imgCoverW, imgCoverH / 2 + 150).into(imgViewCover, new Callback() {
            @Override
            public void onSuccess() {
                // Once the image is displayed, setText is posted to the main thread 800 ms later,
                // so the dialog stays up until then.
                new Handler().postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                setText();
                            }
                        }, 800);


            }

            @Override
            public void onError() {
                // A failed image load still fills the texts and closes the dialog.
                setText();
            }
        });

    }

    @OnClick(R.id.ic_drawer)
    public void drawer() {
        drawerLayout.openDrawer(GravityCompat.END);
    }

    private void setText() {
        txtViewSubTitle.setText(title);
        txtViewSubSummary.setText(summary);
        txtViewDetail.setText(detail);
        progressDialog.dismiss();
    }

    @OnClick(R.id.vdo_btn_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.event_detail_btn_image)
    public void gallery() {

        // These are the values sent as extras. checkActivity is always 1 from this screen.
        int eventDetailMainPosition = mainPo;
        int eventDetailChildPosition = childPo;
        int checkActivity = 1;

        eventGalleryId = eventModel.getData().get(mainPo).getItems().get(childPo).getGallery_id();

        Log.e(TAG, "gallery = " + eventGalleryId);

        // A gallery id of "0" is treated as having no gallery. In that case an alert with a
        // do-nothing OK button is shown instead of opening GalleryActivity.
        if (!eventGalleryId.equals("0")) {
            Intent intent = new Intent(this, GalleryActivity.class);
            intent.putExtra("eventDetailMainPosition", eventDetailMainPosition);
            intent.putExtra("eventDetailChildPosition", eventDetailChildPosition);
            intent.putExtra("checkActivity", checkActivity);
            intent.putExtra("share", share);
            intent.putExtra("eventModel", Parcels.wrap(eventModel));
            intent.putExtra("eventGalleryId", eventGalleryId);

            Log.e(TAG, "gallery event_detail_btn_image share = " + share);
            Log.e(TAG, "gallery eventDetailChildPosition = " + eventDetailChildPosition);
            Log.e(TAG, "gallery eventDetailMainPosition = " + eventDetailMainPosition);
            startActivity(intent);
        } else {
            new AlertDialog.Builder(this)
                    .setTitle("ขออภัย")
                    .setMessage("ยังไม่มีรูปภาพที่เกี่ยวข้องกับกิจกรรมนี้")
                    .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setCancelable(false)
                    .show();

        }

    }

    @OnClick(R.id.event_detail_btn_share)
    public void share() {

        // The event name embeds the selected item's id in brackets. For example, id 42 logs
        // share_news_[42].
        FlurryAgent.logEvent("share_news_[" + eventModel.getData().get(mainPo).getItems().get(childPo).getId() + "]", flurryParams);

        // Only the title and share link are passed; ShareActivity receives no model.
        Intent intent = new Intent(this, ShareActivity.class);
        intent.putExtra("txtTitleShare", title);
        intent.putExtra("share", share);
        startActivity(intent);
        Log.e(TAG, "share event_detail_btn_share s");
    }

    @Override
    protected void onStart() {
        super.onStart();
        FlurryAgent.addOrigin("EventDetailActivity", "EventDetailActivity");
        FlurryAgent.onStartSession(this, Flurry.FLURRY_API_KEY);
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog in case the activity ends while it is still showing.
        progressDialog.dismiss();
        super.onDestroy();
    }
}
