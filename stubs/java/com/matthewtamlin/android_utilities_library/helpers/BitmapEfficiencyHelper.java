/* Stand-in for the android-utilities library (not served by any registry here), written from DotsActivity's calls. */
package com.matthewtamlin.android_utilities_library.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapEfficiencyHelper {
    private BitmapEfficiencyHelper() {
    }

    /**
     * Decodes a resource, halving its size while it stays at least as large as asked, so a large
     * image is not held in memory at full size.
     */
    public static Bitmap decodeResource(Context context, int resId, int desiredWidth, int desiredHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= desiredWidth
                && options.outHeight / (sampleSize * 2) >= desiredHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeResource(context.getResources(), resId, options);
    }
}
