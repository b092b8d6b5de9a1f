/*
 * Checks the home screen. The cover comes from the setting list, the about page loads in a WebView
 * from the test server, each menu button starts its screen, and the drawer button opens the
 * drawer.
 */
package com.galritia.egatdsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class MainActivityTest extends AppTest {

    private MainActivity start() {
        // The about image is 2.png and the cover image is 8.png, so a cover 8 pixels wide shows
        // that the cover uses dsm_image.
        routes.put("/api/setting", "{'data':{'items':[{'keyname':'about_image','value':'@2.png'},{'keyname':'dsm_image','value':'@8.png'}]}}");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void assertOpens(MainActivity activity, int button, Class<?> screen) {
        activity.findViewById(button).performClick();
        // The check passes only if the click starts the named activity class.
        assertEquals(screen.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void showsTheCoverAndAboutPageAndOpensEachMenu() {
        MainActivity activity = start();
        ImageView cover = activity.findViewById(R.id.main_img_cover);

        waitFor(() -> cover.getDrawable() != null);

        assertEquals(8, ((BitmapDrawable) cover.getDrawable()).getBitmap().getWidth());
        assertEquals(server.url("/share/about").toString(), shadowOf((WebView) activity.findViewById(R.id.wvMain)).getLastLoadedUrl());
        assertOpens(activity, R.id.imgProject, ProjectActivity.class);
        assertOpens(activity, R.id.imgNews, NewsEventActivity.class);
        assertOpens(activity, R.id.imgGallery, GalleryVdoActivity.class);
        assertOpens(activity, R.id.imgContact, MapsActivity.class);
    }

    @Test
    public void anErrorStatusOffersTryAgain() {
        // Without the setting route the load fails and an alert offers to try again.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("Please check your internet connection", message(alert()));
    }

    @Test
    public void theDrawerButtonOpensTheDrawer() {
        MainActivity activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.main_content);

        activity.findViewById(R.id.ic_drawer).performClick();
        // Robolectric does not run the animation by itself. Forty steps of 16 ms, each followed by
        // computeScroll, drive the drawer's slide until it settles open.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }

        // The drawer opens from the END edge.
        assertTrue(drawer.isDrawerOpen(Gravity.END));
    }
}
