/*
 * Plays the pistol sound as soon as the screen opens, and shows ads: a native ad through the AppAD
 * application object, and an interstitial that is loaded again after every close. The back button
 * returns to PistolStartActi and shows the interstitial; a one-second guard drops repeated taps.
 * The single MediaPlayer is stopped when the screen pauses and released when the screen is
 * destroyed.
 */
package com.calnedex.prankcollection.Pistol;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.calnedex.prankcollection.App.AppAD;
import com.calnedex.prankcollection.R;

public class PistolSoundActi extends AppCompatActivity implements View.OnClickListener {
    MediaPlayer mpa;
    Button btnGoBack;
    private long mLastClickTime = 0;
    InterstitialAd aInterstitialAd;
    AppAD app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pistol_sound);
        // MediaPlayer.create returns a prepared player, so start can be called right after it.
        mpa = MediaPlayer.create(this,R.raw.pistolsound);
        mpa.start();

        LinearLayout nativeAD= (LinearLayout) findViewById(R.id.adv_ntv_pistol_sound);
        app= (AppAD) getApplication();
        app.loadAd(nativeAD);

        aInterstitialAd = new InterstitialAd(this);
        aInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        requestNewInterstitial();
        aInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });

        btnGoBack = (Button) findViewById(R.id.btn_bk_pistol);
        btnGoBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Drops any tap less than 1000 ms after the last accepted one, which keeps a quick double
        // tap from showing the interstitial twice.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        switch (v.getId()) {
            case R.id.btn_bk_pistol:
                Intent i = new Intent(PistolSoundActi.this, PistolStartActi.class);
                // PistolStartActi launched this screen, so CLEAR_TOP finishes this screen and
                // brings the existing start screen forward instead of stacking a new one.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                aInterstitialAd.show();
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
    public void onPause() {
        super.onPause();
        // start is called only in onCreate, so a sound stopped here does not resume when the
        // screen returns.
        mpa.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player's native resources; mpa must not be used after this.
        mpa.release();
    }
}
