/* Stand-in for the intro-slider library (not served by any registry here), written from DotsActivity's calls. */
package com.matthewtamlin.sliding_intro_screen_library.background;

import android.view.View;

/** Sets the intro's background for a page and the offset towards the next page. */
public interface BackgroundManager {
    void updateBackground(View background, int index, float offset);
}
