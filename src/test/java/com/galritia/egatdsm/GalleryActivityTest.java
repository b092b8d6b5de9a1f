/*
 * Checks GalleryActivity on both of its entry paths. One starts from an album clicked in
 * GalleryVdoActivity. The other starts from an event, where the intent carries the parcelled
 * EventModel, the event's positions and a gallery id that the activity loads from
 * /api/gallery/{id}. The tests follow the picture grid filling in, the intent a picture click
 * starts, the loading dialog closing on empty or failed input, and the retry offered after an
 * error status or an unparseable body.
 */
package com.galritia.egatdsm;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.GridLayout;

import com.galritia.egatdsm.model.EventModel;
import com.galritia.egatdsm.model.GalleryByIdModel;
import com.google.gson.Gson;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class GalleryActivityTest extends AppTest {

    /**
     * This is gallery 5's answer: three pictures, the middle one 16 px and the others 8 px, with
     * '@' replaced by the server's base URL when served.
     */
    static final String OPEN_HOUSE = "{'data':{'id':5,'name':'Open House','detail':'Doors open at nine','pictures':["
            + "{'id':51,'picture':'@8.png','shareUrl':'http://s.example/51'},{'id':52,'picture':'@16.png','shareUrl':'http://s.example/52'},"
            + "{'id':53,'picture':'@8.png','shareUrl':'http://s.example/53'}]}}";
    /**
     * Two event categories with one item each: category 0's item points at gallery 4 and category
     * 1's at gallery 5, and only the second item has a summary.
     */
    private static final String EVENTS = "{'data':[{'id':'1','category_name':'News','items':[{'topic':'Board Meeting','gallery_id':'4','picture':'@8.png'}]},"
            + "{'id':'2','category_name':'Events','items':[{'topic':'Open House','summary':'Come and see','gallery_id':'5','picture':'@16.png'}]}]}";

    /**
     * Loads the album list from GalleryVdoActivityTest's routes, waits for its two album views,
     * clicks the one at index album, and returns the intent that click started.
     */
    private Intent fromList(int album) {
        routes.put("/api/gallery", GalleryVdoActivityTest.GALLERY);
        routes.put("/api/video", GalleryVdoActivityTest.VIDEOS);
        GalleryVdoActivity list = Robolectric.buildActivity(GalleryVdoActivity.class).setup().get();
        GridLayout albums = list.findViewById(R.id.grid_layout_add);
        waitFor(() -> albums.getChildCount() == 2);
        albums.getChildAt(album).performClick();
        return next(list);
    }

    private GalleryActivity fromEvent(int event, String galleryId) {
        // Unlike the routes, this JSON is parsed directly here, so the quotes and '@' must be
        // replaced before Gson reads it.
        EventModel events = new Gson().fromJson(EVENTS.replace('\'', '"').replace("@", server.url("/").toString()), EventModel.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class)
                .putExtra("checkActivity", 1).putExtra("eventModel", Parcels.wrap(events))
                .putExtra("eventDetailMainPosition", event).putExtra("eventDetailChildPosition", 0).putExtra("eventGalleryId", galleryId);
        return Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
    }

    @Test
    public void albumFromTheListShowsItsPicturesOnceTheCoverIsIn() {
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class, fromList(1)).setup().get();

        assertEquals("Dam Visit", text(activity, R.id.gvm_tv_title));
        assertEquals("A day at the dam", text(activity, R.id.gvm_tv_detail));
        assertEquals("2", text(activity, R.id.gvm_tv_num));
        GridLayout grid = activity.findViewById(R.id.grid_layout_add);
        // The grid is still empty right after setup; per the test's name, pictures appear only
        // once the cover is in.
        assertEquals(0, grid.getChildCount());
        waitFor(() -> grid.getChildCount() == 2);
        grid.getChildAt(1).performClick();
        Intent detail = next(activity);
        assertEquals(GalleryDetailActivity.class.getName(), detail.getComponent().getClassName());
        // checkPo 0 marks the album-list path; the event path below yields 1.
        assertEquals(0, detail.getIntExtra("checkPo", -1));
        assertEquals(1, detail.getIntExtra("itemPositionGallery", -1));
    }

    @Test
    public void albumOfAnEventLoadsItsGalleryById() {
        routes.put("/api/gallery/5", OPEN_HOUSE);
        GalleryActivity activity = fromEvent(1, "5");

        assertEquals("Open House", text(activity, R.id.gvm_tv_title));
        // Title and detail come from the event item's topic and summary, not from the gallery's
        // own detail 'Doors open at nine'.
        assertEquals("Come and see", text(activity, R.id.gvm_tv_detail));
        GridLayout grid = activity.findViewById(R.id.grid_layout_add);
        waitFor(() -> grid.getChildCount() == 3);
        // The count reads 3 only once the gallery answer has filled the grid.
        assertEquals("3", text(activity, R.id.gvm_tv_num));
        grid.getChildAt(2).performClick();
        Intent detail = next(activity);
        assertEquals(GalleryDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("checkPo", -1));
        assertEquals(2, detail.getIntExtra("galleryByIdItemPosition", -1));
        GalleryByIdModel album = Parcels.unwrap(detail.getParcelableExtra("galleryByIdModel"));
        assertEquals("Open House", album.getData().getName());
    }

    @Test
    public void anEmptyAlbumOrAFailedCoverStillEndsTheLoading() {
        // Album 0 stands for the empty album; the test only needs its loading dialog to close.
        Robolectric.buildActivity(GalleryActivity.class, fromList(0)).setup();
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());

        // The same Dam album is opened again with a picUrl that answers 404. The grid must still
        // fill, and the latest dialog must stop showing.
        GalleryActivity dam = Robolectric.buildActivity(GalleryActivity.class, fromList(1).putExtra("picUrl", server.url("/none").toString())).setup().get();
        GridLayout grid = dam.findViewById(R.id.grid_layout_add);
        waitFor(() -> grid.getChildCount() == 2 && !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anErrorStatusOrAFailedAlbumLoadOffersTryAgain() {
        // No route exists yet for /api/gallery/4, so this first load gets a 404.
        fromEvent(0, "4");
        AlertDialog error = alert();
        assertEquals("Please check your internet connection", message(error));
        error.dismiss();

        // A successful answer whose body is not JSON must also lead to the error alert.
        routes.put("/api/gallery/4", "not json");
        GalleryActivity activity = fromEvent(0, "4");
        error = alert();
        // The route is set before the retry, so clicking the negative button must reload gallery 4
        // and show its three pictures.
        routes.put("/api/gallery/4", OPEN_HOUSE);
        error.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        GridLayout grid = activity.findViewById(R.id.grid_layout_add);
        waitFor(() -> grid.getChildCount() == 3);
    }
}
