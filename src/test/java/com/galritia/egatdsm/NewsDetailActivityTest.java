/*
 * Tests the news story screen, opened with the intent that tapping the first news tile sends, so
 * its extras match what NewsEventActivity puts. The title and summary show at once, while the
 * story parts wait for the cover to load and then a further delay. Recreating the activity while
 * the cover is still loading must close the loading dialog.
 */
package com.galritia.egatdsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class NewsDetailActivityTest extends AppTest {

    private NewsDetailActivity start() {
        NewsEventActivity list = NewsEventActivityTest.open(this).get();
        // Tile 0 is Solar Week, with cover 8.png.
        NewsEventActivityTest.child(list, R.id.grid_layout_add, 0).performClick();
        return Robolectric.buildActivity(NewsDetailActivity.class, next(list)).setup().get();
    }

    @Test
    public void showsTitleAtOnceAndTheStoryOnceTheCoverLoaded() {
        NewsDetailActivity activity = start();
        assertEquals("Solar Week", text(activity, R.id.nd_tv_title));
        assertEquals("Panels", text(activity, R.id.nd_tv_summary));
        ImageView cover = activity.findViewById(R.id.nd_img_cover);

        waitFor(() -> cover.getDrawable() != null);
        // The cover has loaded but the detail is still empty. 800 ms of idle time lets the delayed
        // fill-in run.
        assertEquals("", text(activity, R.id.nd_tv_detail));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertEquals("Solar Week", text(activity, R.id.nd_tv_sub_title));
        assertEquals("Panels", text(activity, R.id.nd_tv_sub_summary));
        assertEquals("Roofs", text(activity, R.id.nd_tv_detail));
    }

    @Test
    public void recreatingWhileTheCoverLoadsClosesTheLoadingDialog() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class)
                .putExtra("picture", server.url("/8.png").toString()).putExtra("share", "http://s.example/n1");
        ActivityController<NewsDetailActivity> controller = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup();
        Dialog loading = ShadowDialog.getLatestDialog();

        controller.recreate();
        // The dialog belonged to the first instance and is closed even though its cover load was
        // cut short.
        assertFalse(loading.isShowing());
    }

    @Test
    public void shareOpensTheShareScreen() {
        NewsDetailActivity activity = start();
        activity.findViewById(R.id.nd_btn_share).performClick();
        Intent share = next(activity);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("Solar Week", share.getStringExtra("txtTitleShare"));
        assertEquals("http://s.example/n1", share.getStringExtra("share"));
        // The share image is the story's cover, 8.png.
        assertEquals(server.url("/8.png").toString(), share.getStringExtra("imgLink"));
    }

    @Test
    public void backCloses() {
        NewsDetailActivity activity = start();
        activity.findViewById(R.id.vdo_btn_back).performClick();
        // The back button finishes the activity instead of starting another screen.
        assertTrue(activity.isFinishing());
    }
}
