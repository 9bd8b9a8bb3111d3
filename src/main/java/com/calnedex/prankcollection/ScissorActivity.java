/*
 * Shows a soundboard screen with two image buttons, each playing its own scissor sound clip, and a
 * banner ad. Each clip has one MediaPlayer, kept for the whole life of the activity and released
 * in onDestroy.
 */
package com.calnedex.prankcollection;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ScissorActivity extends AppCompatActivity {

    ImageButton BtnScissorA, BtnScissorB;
    /**
     * Each button reuses its own player, so repeated taps play the same loaded clip without
     * creating new players.
     */
    MediaPlayer mpa, mpb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_scissor);

        AdView mAdView = (AdView) findViewById(R.id.adView_scissor_acti);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The listeners are set before the players exist, which works because the click bodies
        // only read mpa and mpb when tapped, after onCreate has finished.
        addListenerOnBtnScissorSoundA();
        addListenerOnBtnScissorSoundB();

        mpa = MediaPlayer.create(this, R.raw.scissor_sound_a);
        mpb = MediaPlayer.create(this, R.raw.scissor_sound_b);
    }

    public void addListenerOnBtnScissorSoundA() {
        BtnScissorA = (ImageButton) findViewById(R.id.btn_scissor_a);
        BtnScissorA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while the clip is still playing has no effect; after the clip has
                // finished, start plays it again from the beginning.
                mpa.start();
            }
        });
    }

    public void addListenerOnBtnScissorSoundB() {
        BtnScissorB = (ImageButton) findViewById(R.id.btn_scissor_b);
        BtnScissorB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mpb.start();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the players' resources; the buttons that use them go away with the activity.
        mpa.release();
        mpb.release();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow acts as Back.
        super.onBackPressed();
        return true;
    }
}
