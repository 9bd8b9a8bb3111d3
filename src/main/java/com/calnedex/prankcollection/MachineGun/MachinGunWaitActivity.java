package com.calnedex.prankcollection.MachineGun;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.RelativeLayout;

import com.calnedex.prankcollection.App.AppAD;
import com.calnedex.prankcollection.R;

/**
 * This class use for after selecting the MachineGunStart, activity that has to be start
 */
public class MachinGunWaitActivity extends ActionBarActivity {

    /**
     * Waiting screen shown while the machine gun countdown runs; it only loads a native ad.
     */
    AppAD app;
    /**
     * Function to create the activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_machingun_wait);

        // The ad container must be a RelativeLayout in this layout or the cast fails.
        RelativeLayout nativeAD = (RelativeLayout) findViewById(R.id.adV_ntv_machinegun);
        app = (AppAD) getApplication();
        app.loadAd(nativeAD);
    }

}
