/*
 * Starts ProjectActivity under Robolectric with bodies put into the routes map inherited from
 * AppTest. It then uses waitFor until the views show those bodies: one row per project, the cover
 * picture, or the loading dialog going away. The first test also follows a row click to the
 * ACTION_VIEW intent.
 */
package com.galritia.egatdsm;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ProjectActivityTest extends AppTest {

    @Test
    public void listsProjectsOpensTheirUrlAndShowsTheCover() {
        // There are two projects, so two rows are expected in this order. Each row displays
        // show_url, and a click on it opens url.
        routes.put("/api/project", "{'data':{'items':[{'id':'1','topic':'Solar Roofs','show_url':'solar.example.org','url':'http://solar.example.org/a'},"
                + "{'id':'2','topic':'LED Lamps','show_url':'led.example.org','url':'http://led.example.org/b'}]}}");
        routes.put("/api/setting", "{'data':{'items':[{'keyname':'dsm_image','value':'@2.png'},{'keyname':'project_image','value':'@8.png'}]}}");
        ProjectActivity activity = Robolectric.buildActivity(ProjectActivity.class).setup().get();
        LinearLayout rows = activity.findViewById(R.id.layout_project_add);
        ImageView cover = activity.findViewById(R.id.img_cover);

        // The test waits for both the two rows and a cover drawable before checking either, so no
        // assertion sees a half-filled screen.
        waitFor(() -> rows.getChildCount() == 2 && cover.getDrawable() != null);

        // Checking the bitmap width, and not only that a drawable exists, ties the cover to one
        // particular picture.
        assertEquals(8, ((BitmapDrawable) cover.getDrawable()).getBitmap().getWidth());
        assertEquals("Solar Roofs", text(rows.getChildAt(0), R.id.header_text));
        assertEquals("solar.example.org", text(rows.getChildAt(0), R.id.text));
        assertEquals("LED Lamps", text(rows.getChildAt(1), R.id.header_text));
        assertEquals("led.example.org", text(rows.getChildAt(1), R.id.text));
        // The test clicks the second row, not the first, to show that each row opens its own url.
        rows.getChildAt(1).findViewById(R.id.text).performClick();
        Intent view = next(activity);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://led.example.org/b", view.getDataString());
    }

    @Test
    public void anErrorStatusOffersTryAgain() {
        // No routes are put here, and the test expects an alert that asks the user to check the
        // connection.
        Robolectric.buildActivity(ProjectActivity.class).setup();
        assertEquals("Please check your internet connection", message(alert()));
        settle();
    }

    private void assertLoadingEnds(String setting) {
        routes.put("/api/project", "{'data':{'items':[]}}");
        routes.put("/api/setting", setting);
        Robolectric.buildActivity(ProjectActivity.class).setup();
        // Taken right after setup, the latest dialog is the loading one, and the test passes once
        // that dialog stops showing.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
    }

    @Test
    public void aFailedSettingsLoadOrCoverEndsTheLoading() {
        assertLoadingEnds("not json");
        assertLoadingEnds("{'data':{'items':[{'keyname':'project_image','value':'@none'}]}}");
    }
}
