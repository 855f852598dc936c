/* Stand-in for the ad SDK (not served by any registry here): no network, no ads shown. */
package com.google.android.gms.ads;

import android.os.Bundle;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public Builder tagForChildDirectedTreatment(boolean childDirected) {
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
