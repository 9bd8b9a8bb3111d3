/*
 * Shows the intro screen for the dialer prank, loads a native ad into the layout through the
 * application object, and keeps one interstitial ad loading. On create the interstitial gets its
 * unit id and a first request before any click can show it. Its close listener requests a new ad,
 * so each close starts a fresh load. A debounced start button opens DailerFartActivity and then
 * shows the interstitial on the same click.
 */
package com.calnedex.prankcollection.FartDailer;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.calnedex.prankcollection.App.AppAD;
import com.calnedex.prankcollection.R;

/**
 * This class use for after selecting the FartDial, activity that has to be start
 */
public class PreFartDailActi extends AppCompatActivity implements View.OnClickListener {

    LinearLayout btnStart;
    InterstitialAd aInterstitialAd;
    AppAD app;
    private long mLastClickTime = 0;

    /**
     * Function to create the activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_pre_fart_dail);

        LinearLayout nativeAD = (LinearLayout) findViewById(R.id.adV_ntv_fartdial);
        app = (AppAD) getApplication();
        app.loadAd(nativeAD);

        aInterstitialAd = new InterstitialAd(this);
        aInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // The unit id is set on the line before, because the SDK needs it before the first loadAd
        // call.
        requestNewInterstitial();

        aInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });

        btnStart = (LinearLayout) findViewById(R.id.btn_start_fartdial);
        btnStart.setOnClickListener(this);

    }
    /**
     * Function to set the value of variable for click event.
     * @param v View
     */
    @Override
    public void onClick(View v) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        // Avoid double click.
        mLastClickTime = SystemClock.elapsedRealtime();
        switch (v.getId()) {
            case R.id.btn_start_fartdial:
                startActivity(new Intent(PreFartDailActi.this, DailerFartActivity.class));
                aInterstitialAd.show();
                break;
        }
    }
    /**
     * Interstitial Ad method.
     */
    private void requestNewInterstitial() {
        // Builds a request marked for a test device and starts loading into the shared
        // interstitial; called from onCreate and again from onAdClosed.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_DEVICE_HASH")
                .build();

        aInterstitialAd.loadAd(adRequest);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up acts as back, closing this screen; true marks the navigation as handled.
        super.onBackPressed();
        return true;
    }
}
