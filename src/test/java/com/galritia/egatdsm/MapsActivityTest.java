/*
 * Checks that the map screen loads a WebView URL containing both coordinates. The URL itself is
 * the failure message if either is missing.
 */
package com.galritia.egatdsm;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MapsActivityTest extends AppTest {

    @Test
    public void showsTheOfficeOnTheMap() {
        MapsActivity activity = Robolectric.buildActivity(MapsActivity.class).setup().get();

        String url = shadowOf((WebView) activity.findViewById(R.id.maps_web_view)).getLastLoadedUrl();

        assertTrue(url, url.contains("13.8117") && url.contains("100.5068"));
    }
}
