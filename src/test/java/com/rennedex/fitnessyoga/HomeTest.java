/*
 * Drives MainActivity's home buttons, its back-press dialog and screen rotation under Robolectric.
 * next() pops the activity's next started intent and returns its class name. pressBack() presses
 * back and returns the dialog that appears. click() presses a dialog button and then drains the
 * main looper, so the click's effects have run before the asserts.
 */
package com.rennedex.fitnessyoga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The home buttons, leaving the app, and rotating. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing is queued, which the tests use to prove that exactly one
        // screen was started.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static AlertDialog pressBack(MainActivity main) {
        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachHomeButtonOpensItsScreenThroughTheInterstitial() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.btnExercise, R.id.btnSetting, R.id.calendar, R.id.purchases};
        // Calendar here is this package's activity, not java.util.Calendar.
        Class<?>[] screens = {ListExercise.class, SettingPage.class, Calendar.class, PurchaseActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), next(main));
            // Each button must start exactly one screen.
            assertNull(next(main));
        }
    }

    @Test
    public void backOffersOnlyTheExitDialogEvenAfterAVisitToExercises() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnExercise).performClick();
        assertEquals(ListExercise.class.getName(), next(main));

        AlertDialog dialog = pressBack(main);
        // Back opens only the dialog, even after another screen was visited.
        assertNull(next(main));

        // Neutral closes the dialog and keeps the app running; positive then finishes it.
        click(dialog, DialogInterface.BUTTON_NEUTRAL);
        assertTrue(!dialog.isShowing() && !main.isFinishing());

        click(pressBack(main), DialogInterface.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }

    @Test
    public void rateUsOpensTheMarketLinkOrTheWebLinkWhenNoMarketHandlesIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(pressBack(main), DialogInterface.BUTTON_NEGATIVE);
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.rennedex.fitnessyoga", market.getDataString());

        // With no market app the web page is opened instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.rennedex.fitnessyoga"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Registering a browser makes the web intent resolvable.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(web, browser);
        click(pressBack(main), DialogInterface.BUTTON_NEGATIVE);
        // The second rate-us press ends in the web page.
        assertEquals(web.getDataString(), shadowOf(main).getNextStartedActivity().getDataString());
    }

    private static void rotate(ActivityController<? extends Activity> controller) {
        LinearLayout layout = controller.get().findViewById(R.id.layout_get_ready);
        // The qualifiers choose which resources the configuration change applies, and the
        // orientation is checked on the view captured before the change.
        RuntimeEnvironment.setQualifiers("land");
        controller.configurationChange();
        assertEquals(LinearLayout.HORIZONTAL, layout.getOrientation());
        RuntimeEnvironment.setQualifiers("port");
        controller.configurationChange();
        assertEquals(LinearLayout.VERTICAL, layout.getOrientation());
        // The same view object remains after both changes, so the activity handled the change
        // itself rather than being recreated.
        assertTrue(layout == controller.get().findViewById(R.id.layout_get_ready));
    }

    @Test
    public void rotatingTurnsTheButtonsHorizontalInLandscapeAndVerticalInPortrait() {
        rotate(Robolectric.buildActivity(MainActivity.class).setup());
        // ListExercise must behave the same way as MainActivity.
        rotate(Robolectric.buildActivity(ListExercise.class).setup());
    }
}
