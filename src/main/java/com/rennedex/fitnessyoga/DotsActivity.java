package com.rennedex.fitnessyoga;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.matthewtamlin.android_utilities_library.helpers.BitmapEfficiencyHelper;
import com.matthewtamlin.android_utilities_library.helpers.ScreenSizeHelper;
import com.matthewtamlin.sliding_intro_screen_library.background.ColorBlender;
import com.matthewtamlin.sliding_intro_screen_library.buttons.IntroButton;
import com.matthewtamlin.sliding_intro_screen_library.core.IntroActivity;
import com.matthewtamlin.sliding_intro_screen_library.pages.ParallaxPage;
import com.matthewtamlin.sliding_intro_screen_library.transformers.MultiViewParallaxTransformer;

import java.util.ArrayList;
import java.util.Collection;

public class DotsActivity extends IntroActivity {
    /**
     * Read in introductionCompletedPreviously and written by the final button, so both must use
     * the same file and key.
     */
    public static final String DISPLAY_ONCE_PREFS = "display_only_once_spfile";
    public static final String DISPLAY_ONCE_KEY = "display_only_once_spkey";
    /**
     * One page is built per colour, so three colours give three pages, and ColorBlender fades
     * between them as the user swipes.
     */
    private static final int[] BACKGROUND_COLORS = {
            0xFF304FFE,
            0xFFCC0066,
            0xFF9900FF
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the theme applies when the window is built.
        setTheme(R.style.NoActionBar);

        super.onCreate(savedInstanceState);

        // Skip this activity if the introduction has been displayed already
        if (introductionCompletedPreviously()) {
            // The flag is set only by the final button, so leaving the intro any other way shows
            // it again on the next launch.
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }

        // The intro should be in fullscreen mode
        hideStatusBar();

        configureTransformer();
        configureBackground();
    }

    @Override
    protected Collection<Fragment> generatePages(Bundle savedInstanceState) {
        final Collection<Fragment> fragments = new ArrayList<>();

        final int pageWidthPx = ScreenSizeHelper.getScreenWidthPx(this);
        final int pageHeightPx = ScreenSizeHelper.getScreenHeightPx(this);

        // Decoded once, scaled to the screen size, and the same two bitmaps are shared by every
        // page.
        final Bitmap frontImage = BitmapEfficiencyHelper.decodeResource(this, R.raw.front, pageWidthPx, pageHeightPx);
        final Bitmap backImage = BitmapEfficiencyHelper.decodeResource(this, R.raw.back, pageWidthPx, pageHeightPx);


        for (int i = 0; i < BACKGROUND_COLORS.length; i++) {
            final ParallaxPage page = ParallaxPage.newInstance();

            page.setFrontImage(frontImage);
            page.setBackImage(backImage);

            fragments.add(page);
        }

        return fragments;
    }

    @Override
    protected IntroButton.Behaviour generateFinalButtonBehaviour() {
        // This block of code does two things when the Finished button is tapped:
        // - It should save that the introduction has been viewed so that it isn't displayed again
        // - Then it proceeds to the next activity (just like the default button behaviour)
        final SharedPreferences.Editor prefsEditor = getSharedPreferences(DISPLAY_ONCE_PREFS, MODE_PRIVATE)
                .edit()
                .putBoolean(DISPLAY_ONCE_KEY, true);

        // A first-time finish leads to SecondActivity, while a returning user is sent to
        // MainActivity from onCreate.
        final Intent intent = new Intent(this, SecondActivity.class);

        return new IntroButton.ProgressToNextActivity(intent, prefsEditor);
    }

    /**
     * Checks whether the introduction already been viewed previously.
     *
     * @return true if the introduction has been shown previously, false otherwise
     */
    private boolean introductionCompletedPreviously() {
        return getSharedPreferences(DISPLAY_ONCE_PREFS, MODE_PRIVATE)
                .getBoolean(DISPLAY_ONCE_KEY, false);
    }

    private void configureTransformer() {
        final MultiViewParallaxTransformer transformer = new MultiViewParallaxTransformer();


        // Only the front image gets a parallax factor (1.2); the back image moves with the page.
        transformer.withParallaxView(R.id.page_fragment_imageHolderFront, 1.2f);

        setPageTransformer(false, transformer);
    }

    private void configureBackground() {
        setBackgroundManager(new ColorBlender(BACKGROUND_COLORS));
    }
}
