/*
 * Tests the start-up chain. The manifest's launcher runs SplashScreen, which after its delay hands
 * on to DotsActivity, and DotsActivity either shows the intro or skips it depending on a boolean
 * in shared preferences. launch() drives the splash and returns its hand-off intent, and
 * displayOnceFlag() reads the boolean, which is false when never written. Tests that seed the flag
 * commit it before starting any activity.
 */
package com.rennedex.fitnessyoga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The launcher, the intro shown once, and showing it again. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Starts the manifest's launcher and returns the screen that the splash hands on to. */
    private Intent launch() {
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashScreen.class, launcher).setup().get();
        // Nothing is started before the delay runs out.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Two seconds covers SPLASH_TIME_OUT of 2000 ms, so the posted hand-off runs.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    private boolean displayOnceFlag() {
        return context.getSharedPreferences(DotsActivity.DISPLAY_ONCE_PREFS, Context.MODE_PRIVATE)
                .getBoolean(DotsActivity.DISPLAY_ONCE_KEY, false);
    }

    @Test
    public void firstRunShowsThreeIntroPagesThenSavesTheFlagAndOpensSecondActivity() {
        Intent intro = launch();
        assertEquals(DotsActivity.class.getName(), intro.getComponent().getClassName());
        DotsActivity dots = Robolectric.buildActivity(DotsActivity.class, intro).setup().get();
        // On a first run the intro waits for the user instead of moving on.
        assertNull(shadowOf(dots).getNextStartedActivity());

        ViewPager pager = (ViewPager) dots.findViewById(com.matthewtamlin.sliding_intro_screen_library.R.id.intro_pager);
        Button button = dots.findViewById(com.matthewtamlin.sliding_intro_screen_library.R.id.intro_button);
        // There are three pages. Two taps reach the last one, index 2, and the flag is still unset
        // there.
        assertEquals(3, pager.getAdapter().getCount());
        button.performClick();
        button.performClick();
        assertEquals(2, pager.getCurrentItem());
        assertFalse(displayOnceFlag());
        // The tap on the last page saves the flag, opens SecondActivity and finishes the intro.
        button.performClick();

        assertTrue(displayOnceFlag());
        assertEquals(SecondActivity.class.getName(), shadowOf(dots).getNextStartedActivity().getComponent().getClassName());
        assertTrue(dots.isFinishing());
    }

    @Test
    public void returningUserGoesStraightToMainActivityAndLeavesNoIntroBehind() {
        // commit() writes synchronously, so the flag is stored before the splash runs.
        context.getSharedPreferences(DotsActivity.DISPLAY_ONCE_PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean(DotsActivity.DISPLAY_ONCE_KEY, true).commit();
        DotsActivity dots = Robolectric.buildActivity(DotsActivity.class, launch()).setup().get();
        // With the flag set, the intro starts MainActivity straight away and finishes.
        assertEquals(MainActivity.class.getName(), shadowOf(dots).getNextStartedActivity().getComponent().getClassName());
        assertTrue(dots.isFinishing());
    }

    @Test
    public void secondActivityButtonLetsTheIntroShowAgain() {
        // The flag starts out set, so the test shows the button really clears it.
        context.getSharedPreferences(DotsActivity.DISPLAY_ONCE_PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean(DotsActivity.DISPLAY_ONCE_KEY, true).commit();
        SecondActivity second = Robolectric.buildActivity(SecondActivity.class).setup().get();
        // The clear button resets the flag, so a new DotsActivity stays open and starts nothing.
        second.findViewById(R.id.clear_shared_prefs_button).performClick();
        assertFalse(displayOnceFlag());

        DotsActivity dots = Robolectric.buildActivity(DotsActivity.class).setup().get();
        assertNull(shadowOf(dots).getNextStartedActivity());
        assertFalse(dots.isFinishing());
    }
}
