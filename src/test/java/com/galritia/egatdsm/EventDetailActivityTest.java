/*
 * Drives EventDetailActivity, mostly reached the way a user would get there. start opens the
 * news-event list through NewsEventActivityTest's helpers, clicks one event, and builds the detail
 * screen from the intent that click started. The tests then check the date fields, that a failing
 * or missing cover still lets the texts appear, and which screen or dialog the picture and share
 * buttons lead to.
 */
package com.galritia.egatdsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.galritia.egatdsm.model.EventModel;
import com.google.gson.Gson;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class EventDetailActivityTest extends AppTest {

    private EventDetailActivity start(int event) {
        NewsEventActivity list = NewsEventActivityTest.open(this).get();
        // event is a child index within the list's first content view, and next(list) consumes the
        // intent the click started.
        NewsEventActivityTest.content(list, 0).getChildAt(event).performClick();
        return Robolectric.buildActivity(EventDetailActivity.class, next(list)).setup().get();
    }

    @Test
    public void showsTheThaiDayAndMonth() {
        EventDetailActivity activity = start(0);
        assertEquals("15", text(activity, R.id.tv_date));
        assertEquals("มีนาคม", text(activity, R.id.tv_month));
    }

    @Test
    public void aCoverThatFailsOrIsMissingStillShowsTheTexts() {
        EventModel events = new Gson().fromJson(NewsEventActivityTest.EVENTS.replace('\'', '"'), EventModel.class);
        // /none has no route and is not a .png path, so it answers 404; null stands for an event
        // with no cover at all.
        for (String cover : new String[]{server.url("/none").toString(), null}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventDetailActivity.class)
                    .putExtra("detail", "Two days").putExtra("imgCover", cover).putExtra("eventModel", Parcels.wrap(events));
            EventDetailActivity activity = Robolectric.buildActivity(EventDetailActivity.class, intent).setup().get();
            // For each cover, the test passes only if the detail text appears; otherwise waitFor
            // fails it.
            waitFor(() -> text(activity, R.id.event_detail_tv_detail).equals("Two days"));
        }
    }

    @Test
    public void picturesOpenTheEventsGallery() {
        EventDetailActivity activity = start(0);
        activity.findViewById(R.id.event_detail_btn_image).performClick();
        Intent gallery = next(activity);
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        // checkActivity 1 is the same value GalleryActivityTest's fromEvent passes for the event
        // path.
        assertEquals(1, gallery.getIntExtra("checkActivity", 0));
        assertEquals("7", gallery.getStringExtra("eventGalleryId"));
    }

    @Test
    public void anEventWithoutGallerySaysSoInstead() {
        EventDetailActivity activity = start(1);
        activity.findViewById(R.id.event_detail_btn_image).performClick();
        // Event 1 has no gallery, so the button must show an alert with this Thai message and
        // start no activity.
        assertEquals("ยังไม่มีรูปภาพที่เกี่ยวข้องกับกิจกรรมนี้", message(alert()));
        assertNull(next(activity));
    }

    @Test
    public void shareOpensTheShareScreen() {
        EventDetailActivity activity = start(0);
        activity.findViewById(R.id.event_detail_btn_share).performClick();
        Intent share = next(activity);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("Expo", share.getStringExtra("txtTitleShare"));
        assertEquals("http://s.example/e1", share.getStringExtra("share"));
    }
}
