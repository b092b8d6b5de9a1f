/*
 * Toggles the second child between shown and GONE on clicks of the first child, starting
 * collapsed, and runs an optional callback just before each expansion.
 */
package com.galritia.egatdsm.libs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A header (first child) that opens and closes the content below it (second child).
 */
public class ExpandableLayout extends LinearLayout {

    public interface ExpandCallback {
        void onExpand();
    }

    private View content;
    private ExpandCallback expandCallback;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Needs at least two children once inflated; the toggle acts on child 1 and listens on
        // child 0, and leaves any further children alone.
        content = getChildAt(1);
        hide();
        getChildAt(0).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (content.getVisibility() == VISIBLE) {
                    hide();
                } else {
                    // Runs before show(), so the callback sees the content still hidden;
                    // collapsing calls nothing.
                    if (expandCallback != null) {
                        expandCallback.onExpand();
                    }
                    show();
                }
            }
        });
    }

    public void setExpandCallback(ExpandCallback expandCallback) {
        this.expandCallback = expandCallback;
    }

    public void show() {
        content.setVisibility(VISIBLE);
    }

    public void hide() {
        // GONE, unlike INVISIBLE, frees the content's space, so the layout shrinks to the header.
        content.setVisibility(GONE);
    }
}
