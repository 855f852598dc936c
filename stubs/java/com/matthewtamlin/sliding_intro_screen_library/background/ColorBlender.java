/* Stand-in for the intro-slider library (not served by any registry here), written from DotsActivity's calls. */
package com.matthewtamlin.sliding_intro_screen_library.background;

import android.view.View;

/** Colours the background with page index's colour, blended towards the next by offset. */
public class ColorBlender implements BackgroundManager {
    private final int[] colors;

    public ColorBlender(int[] colors) {
        this.colors = colors.clone();
    }

    @Override
    public void updateBackground(View background, int index, float offset) {
        int from = colors[Math.min(index, colors.length - 1)];
        int to = colors[Math.min(index + 1, colors.length - 1)];
        background.setBackgroundColor(blend(from, to, offset));
    }

    private static int blend(int from, int to, float ratio) {
        int result = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int a = (from >>> shift) & 0xFF;
            int b = (to >>> shift) & 0xFF;
            result |= Math.round(a + (b - a) * ratio) << shift;
        }
        return result;
    }
}
