/*
 * A settings preference whose row view gets a banner ad added and loaded each time the row view is
 * built.
 */
package com.rennedex;

import android.app.Activity;
import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.rennedex.fitnessyoga.R;

public class AdPreference extends Preference {
    public AdPreference(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public AdPreference(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public AdPreference(Context context) {
        super(context);
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        // The inflated row must have a LinearLayout root, because it is cast to one when the ad is
        // added; any other root type throws ClassCastException.
        View prefView = super.onCreateView(parent);
        // The preference must be hosted with an Activity as its context; any other Context fails
        // this cast.
        Activity activity = (Activity) getContext();
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getContext().getResources().getString(R.string.banner_ad_id));
        ((LinearLayout) prefView).addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading starts right after the view is attached, so each newly created row makes its own
        // ad request.
        adView.loadAd(adRequest);
        return prefView;
    }
}
