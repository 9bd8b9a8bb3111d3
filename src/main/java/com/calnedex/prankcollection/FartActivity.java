/*
 * Plays a rotating set of four short sounds from one image button, with an ad banner and an up
 * arrow that acts as back. onCreate loads the layout, attaches the click listener and then creates
 * the four players. Each tap starts the player chosen by state and advances state. onDestroy
 * releases all four players.
 */
package com.calnedex.prankcollection;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class FartActivity extends AppCompatActivity {


    ImageButton BtnFartShort;

    /**
     * Each player is created in onCreate and released in onDestroy; the click handler picks one of
     * them by the state index 0 to 3.
     */
    MediaPlayer mpa;
    MediaPlayer mpb;
    MediaPlayer mpc;
    MediaPlayer mpd;


    //index of the next sound to play, cycles 0..3
    private int state=0;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //enable the back button in the action bar for navigation
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setContentView(R.layout.activity_fart);


        AdView adView=(AdView)findViewById(R.id.adView_fart_acti);
        AdRequest adRequest =new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The listener is attached before the players exist, which works because clicks are
        // delivered on the main thread only after onCreate returns.
        addListenerOnBtnFartShort();

        mpa=MediaPlayer.create(FartActivity.this,R.raw.fart_sound_a);
        mpb=MediaPlayer.create(FartActivity.this,R.raw.fart_sound_b);
        mpc=MediaPlayer.create(FartActivity.this,R.raw.fart_sound_c);
        mpd=MediaPlayer.create(FartActivity.this,R.raw.fart_sound_d);
    }




    public void addListenerOnBtnFartShort(){

        BtnFartShort=(ImageButton)findViewById(R.id.btn_fart_short);

        BtnFartShort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (state==0){
                    mpa.start();
                    state=state+1;
                }else if(state==1){
                    mpb.start();
                    state=state+1;
                }else if(state==2) {
                    mpc.start();
                    state = state + 1;
                }else if (state==3){
                    mpd.start();
                    // Subtracting 3 from 3 wraps the cycle, so taps play a, b, c and d, then a
                    // again with state back at 0.
                    state= state - 3;
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mpa.release();
        mpb.release();
        mpc.release();
        mpd.release();
    }

    //for navigation of back button on action bar
    @Override
    public boolean onSupportNavigateUp() {
        super.onBackPressed();
        return true;
    }




}
