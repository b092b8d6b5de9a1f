/*
 * Checks the combined album and video screen against two JSON fixtures served from the test
 * server; GalleryDetailActivityTest reuses both. start registers the routes and waits until both
 * lists are filled before returning the controller, so tests can click rows or recreate the
 * activity. picturesShown tells when the album and video pictures have appeared. This lets the
 * recreation test read the request count only after image loading has finished.
 */
package com.galritia.egatdsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galritia.egatdsm.model.gallery.GalleryList;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class GalleryVdoActivityTest extends AppTest {

    /**
     * Album 1 has no pictures and album 2 has pictures 21 and 22. The empty album checks the zero
     * count and the missing cover extra.
     */
    static final String GALLERY = "{'data':{'items':[{'id':1,'name':'Coming Soon','detail':'Nothing yet','pictures':[]},"
            + "{'id':2,'name':'Dam Visit','detail':'A day at the dam','pictures':[{'id':21,'picture':'@16.png','shareUrl':'http://s.example/21'},"
            + "{'id':22,'picture':'@8.png','shareUrl':'http://s.example/22'}]}]}}";
    /**
     * Both videos use 8.png as cover. Wind Park's date is the one the Thai date assertion
     * reformats.
     */
    static final String VIDEOS = "{'data':{'items':[{'id':7,'title':'Solar Roofs','detail':'Panels','picture':'@8.png','url':'http://v.example/7','date_add':'2015-03-09'},"
            + "{'id':9,'title':'Wind Park','detail':'Turbines at work','picture':'@8.png','url':'http://v.example/9','date_add':'2016-11-30'}]}}";

    private ActivityController<GalleryVdoActivity> start() {
        routes.put("/api/gallery", GALLERY);
        routes.put("/api/video", VIDEOS);
        ActivityController<GalleryVdoActivity> controller = Robolectric.buildActivity(GalleryVdoActivity.class).setup();
        GridLayout albums = controller.get().findViewById(R.id.grid_layout_add);
        LinearLayout videos = controller.get().findViewById(R.id.layout_vdo_add);
        // Each container is filled from its own request, so waiting for only one could let a test
        // click before the other list exists.
        waitFor(() -> albums.getChildCount() == 2 && videos.getChildCount() == 2);
        return controller;
    }

    private static boolean picturesShown(GalleryVdoActivity activity) {
        View album = ((GridLayout) activity.findViewById(R.id.grid_layout_add)).getChildAt(1);
        // Requires the Dam Visit tile's spinner to be gone and the video cover to have a drawable,
        // which the tests take as the pictures having loaded.
        return album.findViewById(R.id.progress_load_gallery).getVisibility() == View.GONE
                && ((ImageView) activity.findViewById(R.id.vdo_img_cover)).getDrawable() != null;
    }

    @Test
    public void galleryTabListsAlbumsThatOpenTheirPictures() {
        GalleryVdoActivity activity = start().get();
        GridLayout albums = activity.findViewById(R.id.grid_layout_add);

        View dam = albums.getChildAt(1);
        assertEquals("Dam Visit", text(dam, R.id.ga_tv_title));
        assertEquals("2", text(dam, R.id.gv_tv_num));
        assertEquals("Coming Soon", text(albums.getChildAt(0), R.id.ga_tv_title));
        assertEquals("0", text(albums.getChildAt(0), R.id.gv_tv_num));
        dam.performClick();
        Intent album = next(activity);
        assertEquals(GalleryActivity.class.getName(), album.getComponent().getClassName());
        // The album screen gets the clicked index, the picture count, the first picture (16.png)
        // as cover URL and the whole parcelled list. Index 1 in that list is the clicked album.
        assertEquals(0, album.getIntExtra("checkActivity", -1));
        assertEquals(1, album.getIntExtra("mainPosition", -1));
        assertEquals("Dam Visit", album.getStringExtra("title"));
        assertEquals(2, album.getIntExtra("num", -1));
        assertEquals(server.url("/16.png").toString(), album.getStringExtra("picUrl"));
        GalleryList list = Parcels.unwrap(album.getParcelableExtra("galleryList"));
        assertEquals("Dam Visit", list.getData().getItems().get(1).getName());

        albums.getChildAt(0).performClick();
        Intent empty = next(activity);
        // An album with no pictures sends a count of 0 and no cover URL at all, so getStringExtra
        // gives null.
        assertEquals(0, empty.getIntExtra("mainPosition", -1));
        assertEquals(0, empty.getIntExtra("num", -1));
        assertNull(empty.getStringExtra("picUrl"));
    }

    @Test
    public void videoTabListsVideosWithThaiDatesThatOpenTheirDetail() throws Exception {
        GalleryVdoActivity activity = start().get();
        activity.findViewById(R.id.gv_tv_vdo).performClick();

        LinearLayout videos = activity.findViewById(R.id.layout_vdo_add);
        View wind = videos.getChildAt(1);
        assertEquals("Solar Roofs", text(videos.getChildAt(0), R.id.vdo_title));
        assertEquals("Wind Park", text(wind, R.id.vdo_title));
        // The expected text is built with the same pattern and the Thai locale, with two spaces
        // between parts, so it follows the JVM's Thai month names and calendar rather than a fixed
        // string.
        assertEquals(new SimpleDateFormat("d  MMMM  yyyy", new Locale("th", "TH"))
                .format(new SimpleDateFormat("yyyy-MM-dd").parse("2016-11-30")), text(wind, R.id.vdo_detail));
        wind.findViewById(R.id.vdo_click).performClick();
        Intent video = next(activity);
        assertEquals(VideoDetailActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("Wind Park", video.getStringExtra("title"));
        // The raw date is sent unformatted, and shareID carries the video id.
        assertEquals("2016-11-30", video.getStringExtra("dateAdd"));
        assertEquals("Turbines at work", video.getStringExtra("detail"));
        assertEquals("http://v.example/9", video.getStringExtra("linkVdo"));
        assertEquals(9, video.getIntExtra("shareID", -1));
    }

    @Test
    public void anErrorStatusOffersTryAgainAndAnEmptyGalleryEndsTheLoading() {
        // No route is registered here, so the first load fails and an alert offers to try again.
        Robolectric.buildActivity(GalleryVdoActivity.class).setup();
        Dialog loading = ShadowDialog.getLatestDialog();
        AlertDialog error = alert();
        assertEquals("Please check your internet connection", message(error));

        // An empty gallery is registered before pressing try again, so the retry succeeds with
        // nothing to show. The test passes once the loading dialog taken at the start closes.
        routes.put("/api/gallery", "{'data':{'items':[]}}");
        error.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> !loading.isShowing());
    }

    @Test
    public void recreatingKeepsTheVideoTabAndTheDataWithoutReloading() {
        ActivityController<GalleryVdoActivity> controller = start();
        controller.get().findViewById(R.id.gv_tv_vdo).performClick();
        waitFor(() -> picturesShown(controller.get()));
        // The count is taken only after the pictures appear, so late image requests cannot be
        // mistaken for a reload after recreate.
        int requests = server.getRequestCount();

        controller.recreate();
        GalleryVdoActivity activity = controller.get();
        waitFor(() -> picturesShown(activity));
        // The video tab stays selected and both lists come back with their data. The unchanged
        // request count shows that nothing was fetched again.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_vdolist).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_gallerylist).getVisibility());
        assertEquals("Wind Park", text(((LinearLayout) activity.findViewById(R.id.layout_vdo_add)).getChildAt(1), R.id.vdo_title));
        assertEquals(2, ((GridLayout) activity.findViewById(R.id.grid_layout_add)).getChildCount());
        assertEquals(requests, server.getRequestCount());
    }
}
