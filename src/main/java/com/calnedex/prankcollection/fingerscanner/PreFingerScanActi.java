/*
 * Intro screen for the fingerprint prank. It fills a native ad slot through the application's
 * AppAD object and preloads an interstitial that is reloaded each time it closes. Its start button
 * opens FingerPrintStarterActivity and then shows the interstitial.
 */
package com.calnedex.prankcollection.fingerscanner;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.calnedex.prankcollection.App.AppAD;
import com.calnedex.prankcollection.R;

public class PreFingerScanActi extends AppCompatActivity implements View.OnClickListener {

    LinearLayout btnStart;
    AppAD app;
    private long mLastClickTime = 0;
    InterstitialAd aInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setContentView(R.layout.activity_pre_finger_scan);

        // The layout must define this id as a RelativeLayout, otherwise the cast throws.
        RelativeLayout nativeAD = (RelativeLayout) findViewById(R.id.adV_ntv_fingerscan);

        app = (AppAD)getApplication();
        app.loadAd(nativeAD);

        aInterstitialAd = new InterstitialAd(this);
        aInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        requestNewInterstitial();
        aInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });

        btnStart = (LinearLayout) findViewById(R.id.btn_start_fingerscan);
        btnStart.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {

        // A tap within 1000 ms of the last accepted one returns early: after a tap at 2000, one at
        // 2400 is dropped and one at 3100 is accepted.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        switch (v.getId()) {

            case R.id.btn_start_fingerscan:
                startActivity(new Intent(PreFingerScanActi.this, FingerPrintStarterActivity.class));
                aInterstitialAd.show();
                break;
        }

    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_DEVICE_HASH").build();
        aInterstitialAd.loadAd(adRequest);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow behaves like the back key, popping this screen.
        super.onBackPressed();
        return true;
    }
}
