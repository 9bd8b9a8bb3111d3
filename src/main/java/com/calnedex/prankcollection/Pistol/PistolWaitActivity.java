package com.calnedex.prankcollection.Pistol;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

import com.calnedex.prankcollection.R;

/**
 * Plain screen shown while a delay thread in PistolStartActi runs.
 */
public class PistolWaitActivity extends ActionBarActivity {
    /**
     * Only shows its layout. Opening the next screen is left to the delay thread.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pistol_wait);
    }
}
