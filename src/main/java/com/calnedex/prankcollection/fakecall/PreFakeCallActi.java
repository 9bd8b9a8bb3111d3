/*
 * Entry screen for the fake call that shows a native ad through the application's AppAD object and
 * keeps an interstitial ad loaded. A tap on the start button, at most once per second, opens
 * StarterFakeCallActivity and then shows the interstitial over it. Each time the interstitial is
 * closed, a new one is requested so that the next tap has a fresh ad loading.
 */
package com.calnedex.prankcollection.fakecall;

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

public class PreFakeCallActi extends AppCompatActivity implements View.OnClickListener{

    AppAD app;

    LinearLayout btnStart;

    InterstitialAd aInterstitialAd;


    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_pre_fake_call);


        LinearLayout nativeAD = (LinearLayout) findViewById(R.id.adV_ntv_fakecall);
        // The cast requires the application class declared for this app to be AppAD.
        app = (AppAD) getApplication();
        app.loadAd(nativeAD);


        btnStart = (LinearLayout) findViewById(R.id.btn_start_fakecall);
        btnStart.setOnClickListener(this);

        aInterstitialAd = new InterstitialAd(this);
        aInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        requestNewInterstitial();
        // The listener is set after the first load is requested; this misses no event, because
        // onAdClosed fires only after an ad has been shown.
        aInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });


    }


    public void onClick(View v){
        // Taps less than 1000 ms after the last accepted tap are ignored, which keeps a double tap
        // from opening the next screen twice.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        switch(v.getId()){
            case R.id.btn_start_fakecall:
                startActivity(new Intent(PreFakeCallActi.this, StarterFakeCallActivity.class));

                aInterstitialAd.show();
                 break;

            default:
                break;
        }
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_DEVICE_HASH")
                .build();
        aInterstitialAd.loadAd(adRequest);
    }
    @Override
    public boolean onSupportNavigateUp(){
        super.onBackPressed();
        return true;
    }
}
