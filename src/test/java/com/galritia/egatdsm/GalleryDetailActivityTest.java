/*
 * Drives the gallery picture detail screen on Robolectric. It gets there by tapping through the
 * album list and the album grid, or by starting it directly with a parcelled album. fromList feeds
 * the intent each click starts into the next activity, so the detail screen receives the extras
 * the earlier screens really send. currentPage finds the page the ViewPager shows so that a click
 * reaches it. savedWidth presses save and tells which picture was written by its pixel width:
 * 16.png is 16 wide and 8.png is 8.
 */
package com.galritia.egatdsm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridLayout;

import com.galritia.egatdsm.model.GalleryByIdModel;
import com.google.gson.Gson;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

public class GalleryDetailActivityTest extends AppTest {

    /**
     * Taps the second album, Dam Visit with pictures 21 and 22, then that album's second tile, so
     * the detail screen opens on picture 22 at position 1. Each waitFor lets the loaded tiles
     * appear before a click, since getChildAt on an absent child returns null.
     */
    private GalleryDetailActivity fromList() {
        routes.put("/api/gallery", GalleryVdoActivityTest.GALLERY);
        routes.put("/api/video", GalleryVdoActivityTest.VIDEOS);
        GalleryVdoActivity list = Robolectric.buildActivity(GalleryVdoActivity.class).setup().get();
        GridLayout albums = list.findViewById(R.id.grid_layout_add);
        waitFor(() -> albums.getChildCount() == 2);
        albums.getChildAt(1).performClick();
        GalleryActivity album = Robolectric.buildActivity(GalleryActivity.class, next(list)).setup().get();
        GridLayout grid = album.findViewById(R.id.grid_layout_add);
        waitFor(() -> grid.getChildCount() == 2);
        grid.getChildAt(1).performClick();
        return Robolectric.buildActivity(GalleryDetailActivity.class, next(album)).setup().get();
    }

    private View currentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Pages sit side by side, so the shown page is the child whose left edge equals the
            // pager's scroll offset. While a smooth scroll is under way no child lines up, and the
            // AssertionError is thrown.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

    @Test
    public void showsTheTappedPictureFollowsSwipesAndOpensOrSharesIt() {
        GalleryDetailActivity activity = fromList();

        // The count is one-based, so position 1 of two pictures shows "2" of "2".
        assertEquals("2", text(activity, R.id.gad_tv_count));
        assertEquals("2", text(activity, R.id.gad_tv_size));
        assertEquals("Dam Visit", text(activity, R.id.gad_tv_title));
        assertEquals("A day at the dam", text(activity, R.id.gad_tv_detail));
        activity.findViewById(R.id.nd_btn_share).performClick();
        Intent share = next(activity);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("Dam Visit", share.getStringExtra("txtTitleShare"));
        // The share link belongs to picture 22, but the image link is the first picture's, 16.png,
        // not the 8.png that is shown.
        assertEquals("http://s.example/22", share.getStringExtra("share"));
        assertEquals(server.url("/16.png").toString(), share.getStringExtra("imgLink"));

        ViewPager pager = activity.findViewById(R.id.viewPager);
        currentPage(pager).performClick();
        Intent full = next(activity);
        assertEquals(FullScreenImage.class.getName(), full.getComponent().getClassName());
        assertEquals(server.url("/8.png").toString(), full.getStringExtra("image"));
        // Jumping without a smooth scroll lines the page up at once, so currentPage can find it
        // straight away.
        pager.setCurrentItem(0, false);
        assertEquals("1", text(activity, R.id.gad_tv_count));
        currentPage(pager).performClick();
        assertEquals(server.url("/16.png").toString(), next(activity).getStringExtra("image"));
    }

    private static File saved(String name) {
        // The file name is the album title, an underscore and the picture id, as Dam Visit_21 and
        // Dam Visit_22 match the ids in the gallery fixture.
        return new File(Environment.getExternalStorageDirectory(), "EGATDSM/" + name + ".png");
    }

    private int savedWidth(GalleryDetailActivity activity, String name) throws Exception {
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The count before the click marks where the save's broadcast lands, so get(before) reads
        // the new broadcast and not an earlier one.
        int before = broadcasts.size();
        activity.findViewById(R.id.nd_btn_save).performClick();
        waitFor(() -> broadcasts.size() > before);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, broadcasts.get(before).getAction());
        assertEquals(Uri.fromFile(saved(name)), broadcasts.get(before).getData());
        // Only the width is compared, which is enough to tell the two fixture pictures apart.
        return ImageIO.read(saved(name)).getWidth();
    }

    @Test
    public void saveWritesTheEventPictureShown() throws Exception {
        // The fixture uses single quotes and '@', so both are rewritten into valid JSON, with
        // picture URLs on the test server, before Gson parses it.
        GalleryByIdModel album = new Gson().fromJson(GalleryActivityTest.OPEN_HOUSE.replace('\'', '"')
                .replace("@", server.url("/").toString()), GalleryByIdModel.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryDetailActivity.class).putExtra("checkPo", 1)
                .putExtra("galleryByIdItemPosition", 1).putExtra("galleryByIdModel", Parcels.wrap(album));
        GalleryDetailActivity activity = Robolectric.buildActivity(GalleryDetailActivity.class, intent).setup().get();

        assertEquals("2", text(activity, R.id.gad_tv_count));
        assertEquals(16, savedWidth(activity, "Open House_52"));
    }

    @Test
    public void saveFromTheListWritesEachPictureSwipedToInItsOwnFile() throws Exception {
        GalleryDetailActivity activity = fromList();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        pager.setCurrentItem(0);
        assertEquals(16, savedWidth(activity, "Dam Visit_21"));

        pager.setCurrentItem(1);
        assertEquals(8, savedWidth(activity, "Dam Visit_22"));
        // Rereading the first file after saving the second shows that each picture keeps its own
        // file and is not overwritten.
        assertEquals(16, ImageIO.read(saved("Dam Visit_21")).getWidth());
    }
}
