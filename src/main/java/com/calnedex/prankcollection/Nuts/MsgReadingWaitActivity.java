/*
 * Holding screen that a timer switch opens at once; it only inflates its layout and is later
 * covered by MsgReadingActivity when the delay ends.
 */
package com.calnedex.prankcollection.Nuts;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

import com.calnedex.prankcollection.R;

public class MsgReadingWaitActivity extends ActionBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_reading_wait);
    }
}
