/*
 * Reports the current display width in pixels from the given context's resources, read again on
 * each call.
 */
package com.galritia.egatdsm.Utils;

import android.content.Context;

public class ScreenUtils {

    private final Context context;

    public ScreenUtils(Context context) {
        this.context = context;
    }

    public int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
