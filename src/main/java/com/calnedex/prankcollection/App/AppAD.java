package com.calnedex.prankcollection.App;

import android.app.Application;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * The Application: screens hand it a container and it puts an ad view there and loads an ad.
 */
public class AppAD extends Application {

    /**
     * Each call adds another ad view to the container, so calling it twice for one container shows
     * two.
     */
    public void loadAd(ViewGroup container) {
        AdView adView = new AdView(this);
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
