/* Stand-in for the ad SDK (not served by any registry here): no network, no ads shown. */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
