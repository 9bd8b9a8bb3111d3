// Stand-in for the Google Mobile Ads SDK's AdRequest, which no registry serves. It carries only
// what the app's code calls; there is no ad server here, so a request never fills.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        /**
         * This drops the ID, while the SDK's builder records it as a test device.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
