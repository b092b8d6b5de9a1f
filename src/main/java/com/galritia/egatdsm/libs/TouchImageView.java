/*
 * Lets a picture be pinch-zoomed and dragged inside an ImageView by driving its image matrix
 * directly. fit() resets the matrix whenever the drawable or the view size changes. The scale
 * listener multiplies the matrix about the pinch focus, and onTouchEvent adds drag offsets between
 * touch events. The scale field tracks zoom relative to the fitted size so each pinch can be
 * clamped.
 */
package com.galritia.egatdsm.libs;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView whose picture starts fitted inside the view and centred, then zooms with a pinch (1x to 4x of that
 * fit) and pans with a drag.
 */
public class TouchImageView extends ImageView {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;

    private final Matrix imageMatrix = new Matrix();
    private final PointF last = new PointF();
    private final ScaleGestureDetector scaleDetector;
    private float scale = MIN_SCALE;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX makes the view draw with the matrix given to setImageMatrix instead of a built-in
        // scale type.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the new total zoom, then turns it back into a step: at scale 3.5 with a
                // pinch factor of 1.5 the total 5.25 caps at 4, so the step is 4 / 3.5, about
                // 1.14.
                float factor = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * detector.getScaleFactor())) / scale;
                scale *= factor;
                imageMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(imageMatrix);
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    /** Places the picture as FIT_CENTER would, and takes that as the 1x of the zoom. */
    private void fit() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        // Before the first layout getWidth and getHeight are 0, so the fit is redone in
        // onSizeChanged once the real size is known.
        imageMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        scale = MIN_SCALE;
        setImageMatrix(imageMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // Skips panning while a pinch runs or more than one finger is down, so one gesture
                // does not both zoom and move the image.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    imageMatrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    setImageMatrix(imageMatrix);
                }
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // getActionIndex is the lifted finger, so lifting pointer 0 resumes the drag from
                // pointer 1 and otherwise from pointer 0, and the next move does not jump.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                last.set(event.getX(remaining), event.getY(remaining));
                break;
        }
        // Consumes every event so that the MOVE and UP events of a gesture keep arriving after its
        // DOWN.
        return true;
    }
}
