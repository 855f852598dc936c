/* Stand-in for the ad SDK (not served by any registry here): no network, no ads shown. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
