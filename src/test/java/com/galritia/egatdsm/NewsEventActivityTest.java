/*
 * Tests the news and events screen against two fixtures, which NewsDetailActivityTest also loads
 * through open and child. The news tab fills a grid whose tiles get their titles only after a
 * cover loads and a short delay. The event tab lists categories whose content sections open one at
 * a time. child waits until a container has the requested child, so tests need not know when each
 * list finishes loading, and the controller kept by start lets the last test recreate the same
 * activity.
 */
package com.galritia.egatdsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galritia.egatdsm.model.EventModel;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Locale;

public class NewsEventActivityTest extends AppTest {

    /**
     * Two stories, with covers 8.png and 9.png.
     */
    static final String NEWS = "{'data':{'items':[{'topic':'Solar Week','summary':'Panels','detail':'Roofs','picture':'@8.png','shareUrl':'http://s.example/n1'},"
            + "{'topic':'Lamp Swap','summary':'LED','detail':'Bulbs','picture':'@9.png','shareUrl':'http://s.example/n2'}]}}";
    /**
     * Fairs holds Expo and Walk, while Talks has no items, so the empty-group row can be checked.
     */
    static final String EVENTS = "{'data':[{'id':'1','category_name':'Fairs','items':["
            + "{'topic':'Expo','summary':'Hall A','detail':'Two days','event_date':'2026-03-15','gallery_id':'7','picture':'@8.png','shareUrl':'http://s.example/e1'},"
            + "{'topic':'Walk','summary':'Park','detail':'Morning','event_date':'2026-11-02','gallery_id':'0','picture':'@9.png','shareUrl':'http://s.example/e2'}]},"
            + "{'id':'2','category_name':'Talks','items':[]}]}";

    /**
     * Set by start and used by the recreation test. Tests that call open directly leave it null.
     */
    private ActivityController<NewsEventActivity> controller;

    /**
     * Static and taking the test instance, so other test classes can register these routes on
     * their own test server.
     */
    static ActivityController<NewsEventActivity> open(AppTest test) {
        test.routes.put("/api/news", NEWS);
        test.routes.put("/api/event", EVENTS);
        return Robolectric.buildActivity(NewsEventActivity.class).setup();
    }

    private NewsEventActivity start() {
        controller = open(this);
        return controller.get();
    }

    static ViewGroup child(NewsEventActivity activity, int id, int index) {
        ViewGroup parent = activity.findViewById(id);
        // Waits until the index is in range and then casts, so a child that is not a ViewGroup
        // fails with a ClassCastException.
        waitFor(() -> parent.getChildCount() > index);
        return (ViewGroup) parent.getChildAt(index);
    }

    static ViewGroup content(NewsEventActivity activity, int group) {
        // Each category row holds a layout_root_add_content section with that category's event
        // rows.
        return child(activity, R.id.li_event_add, group).findViewById(R.id.layout_root_add_content);
    }

    @Test
    public void newsTabShowsEachTopicOnceItsCoverLoadedAndOpensTheStory() {
        NewsEventActivity activity = start();
        ViewGroup first = child(activity, R.id.grid_layout_add, 0);
        ViewGroup grid = activity.findViewById(R.id.grid_layout_add);
        assertEquals(2, grid.getChildCount());
        ImageView cover = first.findViewById(R.id.l_ne_img_cover);
        // The drawable shown before loading is kept, so the wait can tell when the real cover
        // replaces it.
        Drawable placeholder = cover.getDrawable();

        waitFor(() -> cover.getDrawable() != placeholder);
        // The cover is in, but the title stays empty until 300 ms have passed.
        assertEquals("", text(first, R.id.l_ne_tv_title));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("Solar Week", text(first, R.id.l_ne_tv_title));
        // The second tile's title appears on its own schedule, so the test waits for it instead of
        // checking at once.
        waitFor(() -> text(grid.getChildAt(1), R.id.l_ne_tv_title).equals("Lamp Swap"));

        first.performClick();
        Intent story = next(activity);
        assertEquals(NewsDetailActivity.class.getName(), story.getComponent().getClassName());
        assertEquals("Solar Week", story.getStringExtra("title"));
        assertEquals("Panels", story.getStringExtra("summary"));
        assertEquals("Roofs", story.getStringExtra("detail"));
        assertEquals(server.url("/8.png").toString(), story.getStringExtra("picture"));
        assertEquals("http://s.example/n1", story.getStringExtra("share"));
    }

    @Test
    public void eventTabGroupsEventsByCategoryWithThaiDatesAndOpensAnEvent() throws Exception {
        NewsEventActivity activity = start();
        activity.findViewById(R.id.ne_tv_event).performClick();
        ViewGroup fairs = content(activity, 0);
        assertEquals("Fairs", text(child(activity, R.id.li_event_add, 0), R.id.event_header_text));
        assertEquals("Talks", text(child(activity, R.id.li_event_add, 1), R.id.event_header_text));
        assertEquals(2, fairs.getChildCount());
        assertEquals("Expo", text(fairs.getChildAt(0), R.id.tv_event_title));
        View walk = fairs.getChildAt(1);
        assertEquals("Walk", text(walk, R.id.tv_event_title));
        assertEquals("Park", text(walk, R.id.tv_event_summary));
        // The date is split over three lines (day, month, year). The expected text uses the Thai
        // locale, so it follows the JVM's Thai formatting.
        SimpleDateFormat thai = new SimpleDateFormat("d\nMMMM\nyyyy", new Locale("th", "TH"));
        assertEquals(thai.format(new SimpleDateFormat("yyyy-MM-dd").parse("2026-11-02")), text(walk, R.id.event_day));

        walk.performClick();
        Intent event = next(activity);
        assertEquals(EventDetailActivity.class.getName(), event.getComponent().getClassName());
        assertEquals("Walk", event.getStringExtra("title"));
        assertEquals("Park", event.getStringExtra("summary"));
        assertEquals("Morning", event.getStringExtra("detail"));
        assertEquals(server.url("/9.png").toString(), event.getStringExtra("imgCover"));
        assertEquals("http://s.example/e2", event.getStringExtra("share"));
        EventModel model = Parcels.unwrap(event.getParcelableExtra("eventModel"));
        // mainPo and childPo index into the parcelled model, here category 0 and item 1, which
        // leads back to Walk.
        assertEquals("Walk", model.getData().get(event.getIntExtra("mainPo", -1)).getItems().get(event.getIntExtra("childPo", -1)).getTopic());
    }

    @Test
    public void onlyOneEventGroupIsOpenAtATimeAndAnEmptyOneSaysSo() {
        NewsEventActivity activity = start();
        ViewGroup fairs = content(activity, 0);
        ViewGroup talks = content(activity, 1);
        assertEquals(1, talks.getChildCount());
        // An empty category gets one RelativeLayout with no event title in it, the row that says
        // the group is empty.
        assertTrue(talks.getChildAt(0) instanceof RelativeLayout);
        assertNull(talks.getChildAt(0).findViewById(R.id.tv_event_title));
        // The first group starts open and the others closed.
        assertEquals(View.VISIBLE, fairs.getVisibility());
        assertEquals(View.GONE, talks.getVisibility());

        View talksHeader = ((View) talks.getParent()).findViewById(R.id.event_header_text);
        // Opening Talks closes Fairs, and a second tap closes Talks again, leaving no group open.
        talksHeader.performClick();
        assertEquals(View.VISIBLE, talks.getVisibility());
        assertEquals(View.GONE, fairs.getVisibility());
        talksHeader.performClick();
        assertEquals(View.GONE, talks.getVisibility());
    }

    @Test
    public void anErrorStatusForTheNewsAndAFailedEventLoadEachOfferTryAgain() {
        // The event route returns a body that is not JSON and the news route is missing, so both
        // loads fail.
        routes.put("/api/event", "not json");
        Robolectric.buildActivity(NewsEventActivity.class).setup();

        // Each failure shows its own alert, so the wait is for two alerts showing at the same
        // time.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog && d.isShowing()).count() == 2);
        assertEquals("Please check your internet connection", message(alert()));
    }

    @Test
    public void tabsSwapTheListsAndTheEventTabSurvivesRecreationWithoutReloading() {
        NewsEventActivity activity = start();
        View news = activity.findViewById(R.id.layout_listview);
        View events = activity.findViewById(R.id.layout_exlistview);
        assertEquals(View.VISIBLE, news.getVisibility());
        assertEquals(View.GONE, events.getVisibility());
        activity.findViewById(R.id.ne_tv_event).performClick();
        assertEquals(View.GONE, news.getVisibility());
        assertEquals(View.VISIBLE, events.getVisibility());
        activity.findViewById(R.id.ne_tv_news).performClick();
        assertEquals(View.VISIBLE, news.getVisibility());
        activity.findViewById(R.id.ne_tv_event).performClick();
        // Six requests are waited for so that loading has settled before the count is taken.
        waitFor(() -> server.getRequestCount() == 6);
        int requests = server.getRequestCount();

        // recreate returns the controller, whose get gives the new instance.
        NewsEventActivity again = controller.recreate().get();

        assertEquals(View.VISIBLE, again.findViewById(R.id.layout_exlistview).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.layout_listview).getVisibility());
        assertEquals("Talks", text(child(again, R.id.li_event_add, 1), R.id.event_header_text));
        assertEquals(2, ((ViewGroup) again.findViewById(R.id.grid_layout_add)).getChildCount());
        // A further second of idle time gives any reload a chance to run before the request count
        // is compared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(requests, server.getRequestCount());
    }
}
