/*
 * Opens MainMenuActivity against whatever server api.url names. It prints either the error
 * dialog's message or each application title in the menu list, followed by the labels of the two
 * buttons.
 */
package com.galritia.egatdsm;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The README's start: launches the app's launcher screen against the API at -Dapi.url and prints what it shows.
 * Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleStart {

    @Test
    public void start() throws InterruptedException {
        MainMenuActivity activity = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        ListView listView = activity.findViewById(R.id.listView);
        // Polls for up to 500 rounds, each running 20 ms of looper time plus a 10 ms real sleep,
        // and stops early once the list has an adapter or an AlertDialog has appeared.
        for (int i = 0; i < 500 && listView.getAdapter() == null && !errorShown(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        // One extra 100 ms of looper time lets pending main-thread work finish before the views
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        System.out.println("== MainMenuActivity ==");
        if (listView.getAdapter() == null) {
            // With no adapter, the latest dialog is read instead, and "none" is printed when it
            // has no message view.
            TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            System.out.println("Dialog: " + (message == null ? "none" : message.getText()));
            return;
        }
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            // Each row is built fresh from the adapter, with no recycled view, just to read its
            // title.
            TextView title = listView.getAdapter().getView(i, null, listView).findViewById(R.id.mm_tv_title);
            System.out.println("Application: " + title.getText() + "  [Download]");
        }
        System.out.println("Buttons: " + ((TextView) activity.findViewById(R.id.imgEgatDsm)).getText()
                + " | " + ((TextView) activity.findViewById(R.id.imgAboutE)).getText());
    }

    private static boolean errorShown() {
        return ShadowDialog.getLatestDialog() instanceof AlertDialog;
    }
}
