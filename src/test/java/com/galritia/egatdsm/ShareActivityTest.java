/*
 * Opens ShareActivity with the three extras a caller passes: the title, the share link and the
 * picture URL. The tests check that it shows the title and picture, hands the link to other apps
 * through a chooser, and closes on back.
 */
package com.galritia.egatdsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ShareActivityTest extends AppTest {

    private ShareActivity start() {
        // The picture URL points at the AppTest server, so the image is fetched from there, and
        // the width checked below identifies that picture.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)
                .putExtra("txtTitleShare", "Solar Week")
                .putExtra("share", "http://s.example/n1")
                .putExtra("imgLink", server.url("/8.png").toString());
        return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheTitleAndThePicture() {
        ShareActivity activity = start();
        assertEquals("Solar Week", text(activity, R.id.share_tv_title));
        ImageView cover = activity.findViewById(R.id.share_img_cover);
        waitFor(() -> cover.getDrawable() != null);
        assertEquals(8, ((BitmapDrawable) cover.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void shareOffersTheLinkToOtherApps() {
        ShareActivity activity = start();
        activity.findViewById(R.id.share_btn_share).performClick();
        // The activity wraps its send intent in a chooser, so the test reads the plain-text intent
        // from EXTRA_INTENT and checks that it carries the title as subject and the link as text.
        Intent chooser = next(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Solar Week", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("http://s.example/n1", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backCloses() {
        ShareActivity activity = start();
        activity.findViewById(R.id.vdo_btn_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
