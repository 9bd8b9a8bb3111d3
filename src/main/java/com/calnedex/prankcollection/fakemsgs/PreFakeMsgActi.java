/*
 * Intro screen for the fake-messages feature. It fills a native ad slot through the application's
 * AppAD object and preloads an interstitial. Tapping start opens FakeMessagesStarterActivity and
 * shows the interstitial, and closing the interstitial triggers a fresh load so a later tap has
 * one ready.
 */
package com.calnedex.prankcollection.fakemsgs;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.calnedex.prankcollection.App.AppAD;
import com.calnedex.prankcollection.R;

public class PreFakeMsgActi extends AppCompatActivity implements View.OnClickListener{

    LinearLayout btnStart;
    AppAD app;
    /**
     * Time of the last accepted tap, from elapsedRealtime; the starting value of zero lets the
     * very first tap through.
     */
    private long mLastClickTime = 0;
    InterstitialAd aInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setContentView(R.layout.activity_pre_fake_msg);

        FrameLayout nativeAD = (FrameLayout) findViewById(R.id.adV_ntv_fakemsg);
        // getApplication must return an AppAD, otherwise this cast throws ClassCastException.
        app = (AppAD)getApplication();
        app.loadAd(nativeAD);

        btnStart = (LinearLayout) findViewById(R.id.btn_start_fakemsg);
        btnStart.setOnClickListener(this);


        aInterstitialAd = new InterstitialAd(this);
        aInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        requestNewInterstitial();
        // Reloading on close keeps the one-shot interstitial ready for the next tap.
        aInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });

    }


    @Override
    public void onClick(View v) {

        // Taps less than 1000 ms after the last accepted one are ignored: last at 5000 and now
        // 5600 gives 600 < 1000, so a double tap opens only one starter screen.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        switch (v.getId()) {

            case R.id.btn_start_fakemsg:
                startActivity(new Intent(PreFakeMsgActi.this, FakeMessagesStarterActivity.class));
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
        super.onBackPressed();
        return true;
    }
}
