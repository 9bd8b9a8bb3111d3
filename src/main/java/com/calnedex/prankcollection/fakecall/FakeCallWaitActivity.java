package com.calnedex.prankcollection.fakecall;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

import com.calnedex.prankcollection.R;

/**
 * Plain screen shown while a delay thread in StarterFakeCallActivity runs.
 */
public class FakeCallWaitActivity extends ActionBarActivity {
    /**
     * Only shows its layout. Opening the next screen is left to the delay thread.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fake_call_wait);
    }
}
