/*
 * Shows a start screen whose button opens ClapChargerActivity and then shows a full-screen
 * interstitial ad from the Google Mobile Ads library. A native ad container in the layout is
 * passed to the app-wide AppAD object. The interstitial is loaded once when the screen is created
 * and loaded again each time the user closes it. Taps that come within one second of the last
 * accepted tap are ignored.
 */
package com.calnedex.prankcollection.CCharger;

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

public class PreClapChargActi extends AppCompatActivity implements View.OnClickListener {
    LinearLayout btnStart;
    InterstitialAd aInterstitialAd;
    /**
     * Time of the last accepted tap on the elapsed-realtime clock; it starts at 0, so the first
     * tap is measured against boot time.
     */
    private long mLastClickTime = 0;
    AppAD app;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setContentView(R.layout.activity_pre_clap_charg);

        RelativeLayout nativeAD = (RelativeLayout) findViewById(R.id.adV_ntv_clapcharg);
        app = (AppAD) getApplication();
        // The container view goes to the application object, which handles the native ad's
        // loading.
        app.loadAd(nativeAD);

        btnStart = (LinearLayout) findViewById(R.id.btn_start_clapcharg);
        btnStart.setOnClickListener(this);

        //Create the interstitial ad and set it up
        aInterstitialAd = new InterstitialAd(this);
        aInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // The first load starts at once, so an ad may be ready by the time the button is pressed.
        requestNewInterstitial();
        aInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // A shown interstitial is used up, so closing it starts a new load for the next
                // press.
                requestNewInterstitial();
            }
        });


    }

    @Override
    public void onClick(View v) {
        // Example: last accepted tap at 10000 ms; a tap at 10600 gives 600 < 1000 and is dropped,
        // while one at 11200 passes and becomes the new mark.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        switch (v.getId()){
            case R.id.btn_start_clapcharg:
                startActivity(new Intent(PreClapChargActi.this, ClapChargerActivity.class));
                // The next activity is started first and the ad is shown after it.
                aInterstitialAd.show();
                break;
            default:
                break;
        }
    }

    private void requestNewInterstitial()
    {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_DEVICE_HASH")
                .build();
        aInterstitialAd.loadAd(adRequest);
    }


    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow acts as Back and returns to the previous screen.
        super.onBackPressed();
        return true;
    }


}
