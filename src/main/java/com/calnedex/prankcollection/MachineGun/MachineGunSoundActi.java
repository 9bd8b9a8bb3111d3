/*
 * Plays the machine-gun sound once as soon as the screen is created, shows a native ad through the
 * application object, and keeps an interstitial loading, with a new request each time it closes. A
 * debounced back button returns to MachineGunStartActi and then shows the interstitial. The single
 * MediaPlayer is created and started in onCreate, stopped in onPause and released in onDestroy, so
 * its use is tied to this activity's lifecycle.
 */
package com.calnedex.prankcollection.MachineGun;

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

public class MachineGunSoundActi extends AppCompatActivity implements View.OnClickListener {

    InterstitialAd aInterstitialAd;
    MediaPlayer mpa;
    Button btnGoBack;
    AppAD app;
    private long mLastClickTime = 0;

    /**
     * Function to create the activity.
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_machingun_sound);

        mpa = MediaPlayer.create(this, R.raw.machine_gun);
        // MediaPlayer.create returns a player that is already prepared, so start can follow at
        // once with no separate prepare step.
        mpa.start();

        LinearLayout nativeAD = (LinearLayout) findViewById(R.id.adv_ntv_machinegun_sound);
        app = (AppAD) getApplication();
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

        btnGoBack = (Button) findViewById(R.id.btn_bk_machinegun);
        btnGoBack.setOnClickListener(this);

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
            case R.id.btn_bk_machinegun:
                Intent i = new Intent(MachineGunSoundActi.this, MachineGunStartActi.class);
                // With CLEAR_TOP, an existing MachineGunStartActi in the task is brought forward
                // and the activities above it, including this one, are finished, instead of
                // stacking another start screen.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                aInterstitialAd.show();
            break;
        }
    }
    /**
     * Interstitial Ad method.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_DEVICE_HASH")
                .build();

        // Called from onCreate and from onAdClosed, so a new ad starts loading each time the
        // previous one is dismissed.
        aInterstitialAd.loadAd(adRequest);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Stopping when the screen leaves the foreground keeps the gunfire from playing on behind
        // another activity.
        mpa.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release frees the player's native resources; it comes in onDestroy because the player is
        // not used after that.
        mpa.release();
    }
}
