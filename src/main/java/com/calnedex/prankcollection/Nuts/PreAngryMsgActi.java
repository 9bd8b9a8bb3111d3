/*
 * Intro screen for the message prank. It loads a native ad through the shared AppAD application
 * object and preloads an interstitial ad, which is loaded again each time it closes. Tapping the
 * start button opens MsgReadingStarterActivity and shows the interstitial. A tap that comes less
 * than one second after the last accepted tap is ignored.
 */
package com.calnedex.prankcollection.Nuts;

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

public class PreAngryMsgActi extends AppCompatActivity implements View.OnClickListener {
    LinearLayout btnStart;
    /**
     * Time of the last accepted tap, in elapsedRealtime milliseconds; the starting value of 0 lets
     * the first tap through.
     */
    private long mLastClickTime = 0;
    InterstitialAd aInterstitialAd;
    AppAD app;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_pre_angry_msg);

        FrameLayout nativeAD= (FrameLayout) findViewById(R.id.adV_ntv_angrmsg);
        app= (AppAD) getApplication();
        app.loadAd(nativeAD);

        aInterstitialAd = new InterstitialAd(this);
        aInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");

        requestNewInterstitial();
        // Loading a fresh ad each time one closes keeps an ad ready for the next tap without
        // creating a new InterstitialAd.
        aInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });


        btnStart= (LinearLayout) findViewById(R.id.btn_start_angrymsg);
        btnStart.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // elapsedRealtime does not change when the wall clock changes. For example, with the last
        // tap at 10000 ms and a new tap at 10600 ms, 600 < 1000, so the new tap is dropped.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        switch (v.getId()){
            case R.id.btn_start_angrymsg:
                startActivity(new Intent(this, MsgReadingStarterActivity.class));
                aInterstitialAd.show();
                break;
        }

    }
    /**
     * Builds a request tagged with a test device and loads it into the single interstitial; called
     * from onCreate and after every close.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_DEVICE_HASH")
                .build();

        aInterstitialAd.loadAd(adRequest);
    }

    /**
     * The up arrow acts like the back key.
     */
    public boolean onSupportNavigateUp() {
        super.onBackPressed();
        return true;
    }
}
