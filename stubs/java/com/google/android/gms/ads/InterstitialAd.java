/* Stand-in for the ad SDK (not served by any registry here): no network, no ads shown. */
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A blank interstitial: loadAd makes it loaded at once, and show() opens and closes it at once,
 * calling the listener's onAdOpened then onAdClosed.
 */
public final class InterstitialAd {
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (adListener != null) {
            adListener.onAdOpened();
            adListener.onAdClosed();
        }
    }
}
