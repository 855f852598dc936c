/*
 * Uses a built SecondActivity as the context and asks AdPreference for its row, with no view to
 * reuse. It then checks that the row's last child is an AdView.
 */
package com.rennedex;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.rennedex.fitnessyoga.SecondActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A preference screen's ad row ends with the banner. */
@RunWith(RobolectricTestRunner.class)
public class AdPreferenceTest {

    @Test
    public void preferenceViewEndsWithTheBanner() {
        Activity activity = Robolectric.buildActivity(SecondActivity.class).setup().get();
        View view = new AdPreference(activity).getView(null, new FrameLayout(activity));
        // The cast fails, and the test with it, if the row's root view is not a LinearLayout.
        LinearLayout row = (LinearLayout) view;
        assertTrue(row.getChildAt(row.getChildCount() - 1) instanceof AdView);
    }
}
