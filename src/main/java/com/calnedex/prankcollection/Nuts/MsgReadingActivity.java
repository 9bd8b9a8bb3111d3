/*
 * Shows the end screen of the message prank: on creation it vibrates the device for one second and
 * fills a text view with a fixed phrase followed by the name that MsgReadingStarterActivity stored
 * in its static field.
 */
package com.calnedex.prankcollection.Nuts;

import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.calnedex.prankcollection.R;

public class MsgReadingActivity extends AppCompatActivity {

    TextView txtview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_reading);

        Vibrator v= (Vibrator) getSystemService(VIBRATOR_SERVICE);
        v.vibrate(1000);

        txtview= (TextView) findViewById(R.id.nuts_textview);
        // Reads the static name written when a timer switch was turned on; if no switch has
        // written it yet, string concatenation prints "null".
        txtview.setText("You are a nuts "+MsgReadingStarterActivity.nameofnuts);
    }
}
