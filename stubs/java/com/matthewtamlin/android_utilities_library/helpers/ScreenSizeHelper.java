/* Stand-in for the android-utilities library (not served by any registry here), written from DotsActivity's calls. */
package com.matthewtamlin.android_utilities_library.helpers;

import android.content.Context;

public final class ScreenSizeHelper {
    private ScreenSizeHelper() {
    }

    public static int getScreenWidthPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
