/*
 * Answered-call screen that starts a chronometer when created and shows the caller name and number
 * from StarterFakeCallActivity's static fields. The end-call button stops the chronometer and
 * returns to StarterFakeCallActivity with FLAG_ACTIVITY_CLEAR_TOP, which clears this screen off
 * the stack. Back only shows a toast.
 */
package com.calnedex.prankcollection.fakecall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calnedex.prankcollection.R;

public class FakeCallAttendActiviy extends ActionBarActivity{

    LinearLayout btnstopcall;
    TextView TVFcallerName, TVFcallerPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fakecall_attend);

        btnstopcall = (LinearLayout) findViewById(R.id.btn_stop_call_attended);

        Chronometer myChronometer = (Chronometer) findViewById(R.id.chronometer1);
        // The chronometer's base defaults to the elapsed realtime at the moment the view is
        // created, so the displayed time starts near zero.
        myChronometer.start();

        TVFcallerName= (TextView) findViewById(R.id.tv_fcaller_attend_name);
        TVFcallerName.setText(""+StarterFakeCallActivity.fcallername);

        TVFcallerPhone= (TextView) findViewById(R.id.tv_fcaller_attend_phone);
        TVFcallerPhone.setText(""+StarterFakeCallActivity.fcallerphone);


        btnstopcall.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // The view is looked up again here instead of being captured from onCreate; both
                // lookups return the same chronometer.
                Chronometer chronometer = (Chronometer) findViewById(R.id.chronometer1);
                chronometer.stop();
                Intent intent = new Intent(FakeCallAttendActiviy.this,StarterFakeCallActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }

        });


    }

    @Override
    public void onBackPressed() {
        Toast.makeText(getApplicationContext(),"Cut the call to go back", Toast.LENGTH_LONG).show();
    }
}
