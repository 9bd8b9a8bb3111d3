/*
 * Lays cracked glass over a full-screen window without a title when the root layout is first
 * pressed. The picture's visibility doubles as the cracked flag, so the sound plays once and the
 * screen stays cracked until it closes.
 */
package com.calnedex.prankcollection.screencracked;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.calnedex.prankcollection.R;

/**
 * Full-screen prank: the first touch anywhere shows cracked glass over the screen with a crack
 * sound.
 */
public class ScreenCrackedActivity extends AppCompatActivity {

    ImageView imgCracked;
    MediaPlayer mpCrack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_screen_cracked);

        imgCracked = (ImageView) findViewById(R.id.img_screen_cracked);
        // Hidden but still keeping its layout space, so it covers the screen at once when shown.
        imgCracked.setVisibility(View.INVISIBLE);

        mpCrack = MediaPlayer.create(this, R.raw.glass_crack);

        // The listener sits on the root layout, so a press anywhere on it reaches this code.
        findViewById(R.id.layout_screen_cracked).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the first touch cracks the glass; later touches leave it as it is.
                if (event.getAction() == MotionEvent.ACTION_DOWN && imgCracked.getVisibility() != View.VISIBLE) {
                    imgCracked.setVisibility(View.VISIBLE);
                    mpCrack.start();
                }
                // Returning true consumes every event, including the ones skipped above, so the
                // layout goes on receiving the rest of each gesture.
                return true;
            }
        });
    }
}
