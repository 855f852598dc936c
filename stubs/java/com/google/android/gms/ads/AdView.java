/* Stand-in for the ad SDK (not served by any registry here): no network, no ads shown. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** An empty banner view that can be declared in a layout or built in code. */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows no ad, so it takes no height. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 0);
    }

    /** Sizes nothing: the view shows no ad. */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Loads nothing: the stand-in has no ad network. */
    public void loadAd(AdRequest request) {
    }
}
