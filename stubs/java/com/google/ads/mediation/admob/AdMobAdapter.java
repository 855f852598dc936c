/* Stand-in for the ad SDK (not served by any registry here): no network, no ads shown. */
package com.google.ads.mediation.admob;

/** Names the ad network whose extras a request carries. */
public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
