/*
 * Shows the intro screen for the camera prank. On create it passes a frame in the layout to the
 * application object's loadAd, and a start button opens CameraActivity. Clicks less than one
 * second after the last accepted click are dropped, and the action bar's up arrow behaves like the
 * back key.
 */
package com.calnedex.prankcollection.CameraFart;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.calnedex.prankcollection.App.AppAD;
import com.calnedex.prankcollection.R;

public class PreFartCamActi extends AppCompatActivity implements View.OnClickListener {

    LinearLayout btnStart;
    AppAD app;
    private long mLastClickTime = 0;

    /**
     * Function to create the activity.
     */

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_pre_fart_cam);

        FrameLayout nativeAD = (FrameLayout) findViewById(R.id.adV_ntv_fartcam);
        app = (AppAD) getApplication();
        app.loadAd(nativeAD);

        btnStart = (LinearLayout) findViewById(R.id.btn_start_fartcam);
        btnStart.setOnClickListener(this);

    }

    /**
     * Function to set the value of variable for click event.
     * @param v View
     */
    @Override
    public void onClick(View v)
    {
        // Debounce example: with a click accepted at 5000 ms, a click at 5600 ms gives 600 < 1000
        // and is ignored, while one at 6100 ms gives 1100 and passes.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000)
        {
            return;
        }
        // Avoid double click.
        mLastClickTime = SystemClock.elapsedRealtime();
        switch (v.getId())
        {
            case R.id.btn_start_fartcam:
                startActivity(new Intent(PreFartCamActi.this, CameraActivity.class));
            break;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow goes through back handling and closes this screen; returning true reports
        // the navigation as handled.
        super.onBackPressed();
        return true;
    }

}
