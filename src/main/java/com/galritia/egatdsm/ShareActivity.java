/*
 * Shows a title and an optional cover picture passed in by the starting intent, and hands a text
 * to the system share sheet when the share button is pressed. onCreate copies the three extras
 * into fields that shareLink later reads, so the sheet gets the same title the screen shows. A
 * back button finishes the screen. onStart and onStop open and close a Flurry session around each
 * visible stretch.
 */
package com.galritia.egatdsm;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.galritia.egatdsm.api.PicassoTrustAll;
import com.flurry.android.FlurryAgent;

public class ShareActivity extends AppCompatActivity {

    @InjectView(R.id.main_content)
    DrawerLayout drawerLayout;
    @InjectView(R.id.share_tv_title)
    TextView txtViewTitle;
    @InjectView(R.id.share_img_cover)
    ImageView imgViewCover;

    /**
     * Filled in onCreate from the extras of the same names; VideoDetailActivity sends
     * txtTitleShare and share but no imgLink.
     */
    String txtTitleShare, share, imgLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ButterKnife.inject(this);

        Bundle bundle = getIntent().getExtras();
        txtTitleShare = bundle.getString("txtTitleShare");
        share = bundle.getString("share");
        imgLink = bundle.getString("imgLink");

        txtViewTitle.setText(txtTitleShare);
        // getString returns null for a missing extra, so with no imgLink nothing is loaded and the
        // cover stays as the layout left it.
        if (imgLink != null) {
            PicassoTrustAll.getInstance(this).load(imgLink).into(imgViewCover);
        }
    }

    @OnClick(R.id.share_btn_share)
    public void shareLink() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, txtTitleShare);
        intent.putExtra(Intent.EXTRA_TEXT, share);
        // createChooser lists every app that accepts ACTION_SEND of text/plain under the title
        // Share; the subject and body are null when their extras were absent.
        startActivity(Intent.createChooser(intent, "Share"));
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
        FlurryAgent.addOrigin("ShareActivity", "ShareActivity");
        FlurryAgent.onStartSession(this, Flurry.FLURRY_API_KEY);
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }
}
