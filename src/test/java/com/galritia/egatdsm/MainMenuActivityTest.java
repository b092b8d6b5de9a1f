/*
 * Tests the application list screen. Rows come from the application route, each download button
 * opens the app's android_url, and a failed load shows an alert whose buttons retry or exit. row
 * waits until the adapter exists and then builds a fresh row view for a position. Tests can
 * therefore read and click rows without depending on what the ListView has laid out.
 */
package com.galritia.egatdsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainMenuActivityTest extends AppTest {

    /**
     * The second application has an empty android_url, which the no-download test relies on.
     */
    private static final String APPS = "{'data':{'items':[{'id':'1','name':'Field Notes','android_url':'market://details?id=a.b','app_icon':'@8.png'},"
            + "{'id':'2','name':'City Guide','android_url':'','app_icon':'@8.png'}]}}";

    private MainMenuActivity start() {
        return Robolectric.buildActivity(MainMenuActivity.class).setup().get();
    }

    private View row(MainMenuActivity activity, int position) {
        ListView listView = activity.findViewById(R.id.listView);
        waitFor(() -> listView.getAdapter() != null);
        // Passing null as the convert view makes the adapter inflate a new row on every call.
        return listView.getAdapter().getView(position, null, listView);
    }

    @Test
    public void listsApplicationsAndOpensTheirDownloadAndTheMenus() {
        routes.put("/api/application", APPS);
        MainMenuActivity activity = start();

        View first = row(activity, 0);
        assertEquals("Field Notes", text(first, R.id.mm_tv_title));
        assertEquals("City Guide", text(row(activity, 1), R.id.mm_tv_title));
        first.findViewById(R.id.mm_img_btn_download).performClick();
        Intent download = next(activity);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The download opens the market URL as a plain VIEW intent, not as a named screen.
        assertEquals("market://details?id=a.b", download.getDataString());

        activity.findViewById(R.id.imgAboutE).performClick();
        assertEquals(AboutActivity.class.getName(), next(activity).getComponent().getClassName());
        activity.findViewById(R.id.imgEgatDsm).performClick();
        assertEquals(MainActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void anApplicationWithNoAndroidUrlCannotBeDownloaded() {
        routes.put("/api/application", APPS);
        MainMenuActivity activity = start();

        row(activity, 1).findViewById(R.id.mm_img_btn_download).performClick();

        assertEquals("เนื่องจาก application ไม่สนับสนุนการทำงานกับระบบ android", message(alert()));
        // The alert is shown in place of an intent, so nothing is started.
        assertNull(next(activity));
    }

    @Test
    public void aFailedLoadOffersTryAgainAndExit() {
        // A body that is not JSON makes parsing fail, which shows the same connection message as
        // an error status.
        routes.put("/api/application", "not json");
        MainMenuActivity activity = start();

        AlertDialog error = alert();
        assertEquals("Please check your internet connection", message(error));
        error.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Try again replaces the alert with a new one, so the wait looks for a different instance.
        // The two requests are the first load and the retry.
        waitFor(() -> alert() != error);
        assertEquals(2, server.getRequestCount());

        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button of the second alert exits, so the activity finishes.
        waitFor(activity::isFinishing);
    }

    @Test
    public void anErrorStatusOffersTryAgainAndAnEmptyListShowsNoRows() {
        // No route is registered here, so the first load fails.
        MainMenuActivity activity = start();
        AlertDialog error = alert();
        assertEquals("Please check your internet connection", message(error));

        routes.put("/api/application", "{'data':{'items':[]}}");
        error.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ListView listView = activity.findViewById(R.id.listView);
        waitFor(() -> listView.getAdapter() != null);
        // An empty items array still sets an adapter, but one with no rows.
        assertEquals(0, listView.getAdapter().getCount());
    }
}
