package com.calnedex.prankcollection;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Screen with one button that plays an applause clip; a second clip is loaded but never started
 * here.
 */
public class ApplauseActivity extends AppCompatActivity {

    ImageButton BtnApplause;
    MediaPlayer mpa;
    MediaPlayer mpb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //enable the back button in the action bar for navigation
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setContentView(R.layout.activity_applause);

        AdView adView=(AdView)findViewById(R.id.adView_applause_acti);
        AdRequest adRequest =new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        addListenerOnBtnApplause();

        // Players are created after the listener is attached, so a tap can only reach mpa once
        // onCreate has returned.
        mpa=MediaPlayer.create(ApplauseActivity.this,R.raw.applause_a);
        mpb=MediaPlayer.create(ApplauseActivity.this,R.raw.people_laughing);
    }

    public void addListenerOnBtnApplause(){

        BtnApplause=(ImageButton)findViewById(R.id.btn_applause);

        BtnApplause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mpa.start();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // After stop() a MediaPlayer must be prepared again before start() will play, so it is
        // prepared here for a tap after returning to this screen.
        mpa.stop();
        mpa.prepareAsync();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mpa.release();
        mpb.release();
    }

    //for navigation of back button on action bar
    @Override
    public boolean onSupportNavigateUp() {
        super.onBackPressed();
        return true;
    }
}
