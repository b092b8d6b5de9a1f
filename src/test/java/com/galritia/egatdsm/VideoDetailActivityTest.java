/*
 * Reaches VideoDetailActivity the way a user does. It loads GalleryVdoActivity with the fixtures
 * from GalleryVdoActivityTest, clicks the first video row, and starts the detail screen from the
 * intent the list launched, so the extras passed between the two are checked as well. It then
 * follows the share and back buttons.
 */
package com.galritia.egatdsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class VideoDetailActivityTest extends AppTest {

    @Test
    public void showsTheVideoPlaysItsLinkSharesItAndGoesBack() throws Exception {
        routes.put("/api/gallery", GalleryVdoActivityTest.GALLERY);
        routes.put("/api/video", GalleryVdoActivityTest.VIDEOS);
        GalleryVdoActivity list = Robolectric.buildActivity(GalleryVdoActivity.class).setup().get();
        LinearLayout videos = list.findViewById(R.id.layout_vdo_add);
        waitFor(() -> videos.getChildCount() == 2);
        videos.getChildAt(0).performClick();
        VideoDetailActivity activity = Robolectric.buildActivity(VideoDetailActivity.class, next(list)).setup().get();

        assertEquals("Solar Roofs", text(activity, R.id.vdo_tv_title));
        // The expected date is built with this pattern, double spaces included, and the Thai
        // locale rather than written as a fixed string. It therefore matches whatever month names
        // and calendar year the runtime gives for that locale.
        assertEquals(new SimpleDateFormat("d  MMMM  yyyy", new Locale("th", "TH"))
                .format(new SimpleDateFormat("yyyy-MM-dd").parse("2015-03-09")), text(activity, R.id.vdo_tv_date));
        assertEquals("Panels", text(activity, R.id.vdo_tv_detail));
        assertEquals("http://v.example/7", shadowOf((WebView) activity.findViewById(R.id.vdo_web_view)).getLastLoadedUrl());

        activity.findViewById(R.id.vdo_btn_share).performClick();
        Intent share = next(activity);
        // The share extras use the same txtTitleShare and share keys that ShareActivityTest passes
        // in.
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("Solar Roofs", share.getStringExtra("txtTitleShare"));
        assertEquals("http://v.example/7", share.getStringExtra("share"));

        activity.findViewById(R.id.vdo_btn_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
