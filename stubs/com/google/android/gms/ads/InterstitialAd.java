// Stand-in for the Google Mobile Ads SDK's full-screen ad, which no registry serves. There is no
// ad server here, so an ad never loads, and show() with nothing loaded does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    /**
     * The SDK throws when this is set twice; this stub ignores it.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest request) {
        // No ad server answers, so the ad stays unloaded.
    }

    public void show() {
        // Nothing was loaded, so nothing is shown and onAdClosed is never called.
    }
}
