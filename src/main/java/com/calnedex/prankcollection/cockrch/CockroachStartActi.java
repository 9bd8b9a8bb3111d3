/*
 * Shows a full-screen layout with the cockroach image hidden, and makes it appear when the hand
 * image is tapped, after starting a one-second vibration. onCreate must look up both views before
 * any click arrives, because onClick reuses the Cockroach field. Taps less than a second apart are
 * dropped.
 */
package com.calnedex.prankcollection.cockrch;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.calnedex.prankcollection.R;

public class CockroachStartActi extends AppCompatActivity implements View.OnClickListener {

    ImageView btnHand,Cockroach;

    private long mLastClickTime = 0;

    int counter=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature and fullscreen flag are requested before setContentView, which is the
        // order the framework needs for them to take effect.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.acti_cockroach);

        Cockroach = (ImageView) findViewById(R.id.img_cockroach);
        Cockroach.setVisibility(View.INVISIBLE);

        btnHand = (ImageView) findViewById(R.id.btn_hand);
        btnHand.setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {
        // For example, a tap at 5000 ms elapsed passes and is recorded, while a second tap at 5600
        // ms returns early because 600 < 1000.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        switch (v.getId()) {
            case R.id.btn_hand:
                Vibrator v1 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                v1.vibrate(1000);
                Cockroach.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
