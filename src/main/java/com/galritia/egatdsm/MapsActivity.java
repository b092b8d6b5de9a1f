/*
 * Shows a map page in a WebView, with a marker on one fixed point and the view centred there, and
 * opens the side drawer from its icon. ButterKnife fills the view fields in onCreate before
 * anything uses them. Each start and stop of the screen opens and closes a Flurry session.
 */
package com.galritia.egatdsm;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.flurry.android.FlurryAgent;

/**
 * Contact: the office on a map.
 */
public class MapsActivity extends AppCompatActivity {

    static final double LATITUDE = 13.8117;
    static final double LONGITUDE = 100.5068;

    @InjectView(R.id.main_content)
    DrawerLayout drawerLayout;
    @InjectView(R.id.maps_web_view)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        // Must follow setContentView, because it looks the views up in the inflated layout;
        // drawerLayout and webView stay null until it runs.
        ButterKnife.inject(this);

        webView.getSettings().setJavaScriptEnabled(true);
        // The query sets the marker, and the fragment reads zoom/latitude/longitude, so this is
        // zoom 17 on the same point; each double joins the string through Double.toString, giving
        // 13.8117 as written.
        webView.loadUrl("https://www.openstreetmap.org/?mlat=" + LATITUDE + "&mlon=" + LONGITUDE
                + "#map=17/" + LATITUDE + "/" + LONGITUDE);
    }

    @OnClick(R.id.ic_drawer)
    public void drawer() {
        // Gravity.END opens the drawer on the end edge, which is the right side in left-to-right
        // layouts.
        drawerLayout.openDrawer(Gravity.END);
    }

    @Override
    protected void onStart() {
        super.onStart();
        FlurryAgent.addOrigin("MapsActivity", "MapsActivity");
        FlurryAgent.onStartSession(this, Flurry.FLURRY_API_KEY);
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }
}
