package com.calnedex.prankcollection.stoptouch;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.calnedex.prankcollection.R;

/**
 * Every touch anywhere on this screen shows a warning and plays a warning clip.
 */
public class StopTouchStarterActivity extends AppCompatActivity {

    TextView tvWarning;
    MediaPlayer mpWarning;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_stop_touch_starter);

        tvWarning = (TextView) findViewById(R.id.tv_stop_touch_warning);
        // Hidden until the first touch, then it stays shown.
        tvWarning.setVisibility(View.INVISIBLE);

        mpWarning = MediaPlayer.create(this, R.raw.stop_touch_warning);

        findViewById(R.id.layout_stop_touch).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the press counts, so moving or lifting the finger does not replay the clip.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    tvWarning.setVisibility(View.VISIBLE);
                    // Rewinds first, so a touch while the clip plays starts it again.
                    mpWarning.seekTo(0);
                    mpWarning.start();
                }
                // True so the layout keeps getting every event of each touch.
                return true;
            }
        });
    }

    //for navigation of back button on action bar
    @Override
    public boolean onSupportNavigateUp() {
        super.onBackPressed();
        return true;
    }
}
