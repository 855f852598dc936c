/* Stand-in for the intro-slider library (not served by any registry here), written from DotsActivity's calls. */
package com.matthewtamlin.sliding_intro_screen_library.transformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * Moves each registered view of a page by its factor times the page's own movement, so a factor
 * above 1 runs ahead of the page and one below 1 lags behind it.
 */
public class MultiViewParallaxTransformer implements ViewPager.PageTransformer {
    private final Map<Integer, Float> factors = new HashMap<>();

    public MultiViewParallaxTransformer withParallaxView(int viewId, float factor) {
        factors.put(viewId, factor);
        return this;
    }

    @Override
    public void transformPage(View page, float position) {
        for (Map.Entry<Integer, Float> entry : factors.entrySet()) {
            View view = page.findViewById(entry.getKey());
            if (view != null) {
                // The page itself already moves by -position * width.
                view.setTranslationX(-position * page.getWidth() * (entry.getValue() - 1));
            }
        }
    }
}
