package com.calnedex.prankcollection.FartDailer;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.calnedex.prankcollection.R;

/**
 * Dial pad whose keys add their character to the number and play the fart clips in turn.
 */
public class DailerFartActivity extends AppCompatActivity implements View.OnClickListener {

    TextView TvDialNumber;
    /**
     * Played one per key press in order, wrapping after the fourth.
     */
    MediaPlayer[] fartClips;

    /**
     * Index of the next clip to play, cycles 0..3.
     */
    private int state = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_dailer_fart);

        TvDialNumber = (TextView) findViewById(R.id.tv_dial_number);

        // Every child of the pad is a key labelled with the character it dials.
        ViewGroup dialPad = (ViewGroup) findViewById(R.id.dial_pad);
        // Only direct children get the listener, so keys nested deeper in the pad are not wired.
        for (int i = 0; i < dialPad.getChildCount(); i++) {
            dialPad.getChildAt(i).setOnClickListener(this);
        }

        fartClips = new MediaPlayer[]{
                MediaPlayer.create(this, R.raw.fart_sound_a),
                MediaPlayer.create(this, R.raw.fart_sound_b),
                MediaPlayer.create(this, R.raw.fart_sound_c),
                MediaPlayer.create(this, R.raw.fart_sound_d)};
    }

    @Override
    public void onClick(View v) {
        // The cast requires every pad child to be a Button. Its label is appended unchanged.
        TvDialNumber.append(((Button) v).getText());
        fartClips[state].start();
        // Example: presses 1 to 5 play clips a, b, c, d, a.
        state = (state + 1) % fartClips.length;
    }

    //for navigation of back button on action bar
    @Override
    public boolean onSupportNavigateUp() {
        super.onBackPressed();
        return true;
    }
}
