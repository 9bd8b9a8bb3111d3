/*
 * Mimics a fingerprint scan: pressing the button reveals two labels and an image that slides up
 * and down. Keeping the finger down for 3000 ms opens FingerPrintDetailActivity. The touch
 * listener shares the isLongPress flag and the press start time with a delayed Runnable, which
 * checks both when it fires. Lifting the finger or cancelling the gesture clears the flag, so the
 * launch is skipped.
 */
package com.calnedex.prankcollection.fingerscanner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnedex.prankcollection.R;

public class FingerPrintActivity extends AppCompatActivity {

    ImageButton BtnFingerScanner;
    ImageView imgupdownscan;
    Animation mAnimation;
    TextView tva,tvb;
    private long then;
    /**
     * Hold time in milliseconds, used both as the post delay and as the minimum press time the
     * Runnable checks.
     */
    private int longClickDuration = 3000; // 3 seconds
    /**
     * Set on ACTION_DOWN and cleared on ACTION_UP or ACTION_CANCEL; the pending Runnable reads it
     * to learn whether the finger has left.
     */
    private boolean isLongPress = false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finger_print);

        addListenerOnBtnFingerScanner();

        imgupdownscan = (ImageView) findViewById(R.id.imgv_up_down_scan);
        // The scan line and both labels stay hidden until the first touch.
        imgupdownscan.setVisibility(View.INVISIBLE);

        tva = (TextView) findViewById(R.id.tv_fscanner_a);
        tvb = (TextView) findViewById(R.id.tv_fscanner_b);
        tva.setVisibility(View.INVISIBLE);
        tvb.setVisibility(View.INVISIBLE);

    }


    public void addListenerOnBtnFingerScanner() {

        BtnFingerScanner = (ImageButton) findViewById(R.id.btn_finger_scanner);
        final Context activity = this;
        BtnFingerScanner.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN){

                    tva.setVisibility(View.VISIBLE);
                    tvb.setVisibility(View.VISIBLE);
                    imgupdownscan.setVisibility(View.VISIBLE);
                    // Moves the image down from its own position (0) by one full parent height
                    // (1f) while X stays fixed; with a 1500 ms duration and REVERSE repeat, it
                    // sweeps down in 1.5 s and back up in 1.5 s, endlessly.
                    mAnimation = new TranslateAnimation(
                            TranslateAnimation.ABSOLUTE, 0f,
                            TranslateAnimation.ABSOLUTE, 0f,
                            TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                            TranslateAnimation.RELATIVE_TO_PARENT, 1f);
                    mAnimation.setDuration(1500);
                    mAnimation.setRepeatCount(Animation.INFINITE);
                    mAnimation.setRepeatMode(Animation.REVERSE);
                    mAnimation.setInterpolator(new LinearInterpolator());
                    imgupdownscan.setAnimation(mAnimation);

                    // Open the result only if the finger is still down after the delay
                    isLongPress = true;
                    then = SystemClock.uptimeMillis();
                    // The flag and the press time are read when the delay ends instead of
                    // cancelling the Runnable, so lifting the finger before 3000 ms stops the
                    // launch, and the Runnable of an earlier press leaves a new press alone.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // With a press at then=10000, the Runnable runs at 13000, finds 3000
                            // >= 3000 with the flag true, and launches; had the finger lifted at
                            // 12000, the flag would be false and nothing would start; and if a new
                            // press came at 11500, the old Runnable sees 1500 < 3000 and does
                            // nothing.
                            if (isLongPress && SystemClock.uptimeMillis() - then >= longClickDuration) {
                                startActivity(new Intent(activity, FingerPrintDetailActivity.class));
                            }
                        }
                    }, longClickDuration);
                }

                else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL){
                    // A gesture taken over by the system ends the press as a lift does.
                    isLongPress = false;
                }

                // Returning true claims the whole gesture so the UP and CANCEL events arrive here,
                // and the button's own click handling never runs.
                return true;
            }
        });
    }
}
