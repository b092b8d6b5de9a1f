/*
 * Checks FullScreenImage. The 16 x 16 PNG from the mock server must be fitted and centred in the
 * TouchImageView, a two-finger spread must raise its scale, and the close view must finish the
 * activity.
 */
package com.galritia.egatdsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;

import com.galritia.egatdsm.libs.TouchImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class FullScreenImageTest extends AppTest {

    /**
     * Builds a touch event with one finger per x value: finger i gets pointer id i, and every
     * finger sits at y = 200, so only the horizontal spread changes between events.
     */
    private static MotionEvent touch(int action, float... xs) {
        PointerProperties[] properties = new PointerProperties[xs.length];
        PointerCoords[] coords = new PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            properties[i] = new PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 200;
        }
        return MotionEvent.obtain(0, 0, action, xs.length, properties, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    @Test
    public void showsThePictureFittedZoomsOnAPinchAndCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenImage.class).putExtra("image", server.url("/16.png").toString());
        FullScreenImage activity = Robolectric.buildActivity(FullScreenImage.class, intent).setup().get();
        TouchImageView image = activity.findViewById(R.id.full_img);
        waitFor(() -> image.getDrawable() != null);
        assertEquals(16, image.getDrawable().getIntrinsicWidth());
        RectF shown = new RectF(0, 0, 16, 16);
        image.getImageMatrix().mapRect(shown);
        // Mapping the image's own bounds through the view matrix gives where it is drawn. Since
        // the image is square, fitted means its drawn width equals the view's shorter side.
        assertEquals(Math.min(image.getWidth(), image.getHeight()), shown.width(), 0.01);
        assertEquals(image.getWidth() / 2f, shown.centerX(), 0.01);
        assertEquals(image.getHeight() / 2f, shown.centerY(), 0.01);
        float[] values = new float[9];
        image.getImageMatrix().getValues(values);
        // The fitted scale is recorded so that the scale after the pinch can be compared with it.
        float fitted = values[Matrix.MSCALE_X];

        image.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 110));
        // The second finger goes down as pointer index 1, encoded in the action's index bits by
        // shifting 1 left by ACTION_POINTER_INDEX_SHIFT.
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 110, 210));
        // The fingers start 100 px apart (at 110 and 210), and each move places them at 160 ± d,
        // so the spread runs 120, 160 … 400 px; a widening spread is a zoom-in.
        for (int d = 60; d <= 200; d += 20) {
            image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 160 - d, 160 + d));
        }
        image.getImageMatrix().getValues(values);
        assertTrue(values[Matrix.MSCALE_X] > fitted);

        activity.findViewById(R.id.tvclose).performClick();
        assertTrue(activity.isFinishing());
    }
}
