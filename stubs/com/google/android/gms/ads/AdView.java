// Stand-in for the Google Mobile Ads SDK's banner view, which no registry serves. With no ad
// server here a banner never loads, so the view stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unlike the SDK, this skips the ad size and unit ID check.
     */
    public void loadAd(AdRequest request) {
        // No ad server: nothing is fetched and nothing is shown.
    }
}
