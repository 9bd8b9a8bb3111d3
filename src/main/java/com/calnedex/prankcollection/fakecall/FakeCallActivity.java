/*
 * Incoming-call screen that plays the device's default ringtone and shows the caller name and
 * number held in the static fields of StarterFakeCallActivity. Ending the call stops the ringtone
 * and returns to StarterFakeCallActivity, while answering stops it and opens
 * FakeCallAttendActiviy. Back is blocked with a toast, so the screen is left through one of the
 * two buttons.
 */
package com.calnedex.prankcollection.fakecall;

import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calnedex.prankcollection.R;

public class FakeCallActivity extends ActionBarActivity {


    LinearLayout btnstopcall,btnattendcall;
    TextView TVFcallerName, TVFcallerPhone;
    Ringtone ringtone;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fake_call_incomming);

        // Uses the device's default ringtone; it is kept in a field so both buttons, and closing
        // the screen, can stop it.
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        ringtone = RingtoneManager.getRingtone(getApplicationContext(), notification);
        ringtone.play();

        btnstopcall = (LinearLayout) findViewById(R.id.btn_stop_call);
        btnattendcall = (LinearLayout) findViewById(R.id.btn_attend_call);


        TVFcallerName= (TextView) findViewById(R.id.tv_fcaller_name);
        // Concatenating with an empty string turns a null static field into the text "null"
        // instead of throwing.
        TVFcallerName.setText(""+StarterFakeCallActivity.fcallername);

        TVFcallerPhone= (TextView) findViewById(R.id.tv_fcaller_phone);
        TVFcallerPhone.setText(""+StarterFakeCallActivity.fcallerphone);


        btnstopcall.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                ringtone.stop();
                Intent intent = new Intent(FakeCallActivity.this,StarterFakeCallActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing StarterFakeCallActivity in the task
                // back to the front and finishes the activities above it, including this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }

        });

        btnattendcall.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                ringtone.stop();
                Intent attendIntent = new Intent(FakeCallActivity.this,FakeCallAttendActiviy.class);
                attendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(attendIntent);

            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping here as well covers the screen being destroyed without either button being
        // pressed.
        ringtone.stop();
    }

    @Override
    public void onBackPressed() {
        // Because super is not called, back never closes the screen.
        Toast.makeText(getApplicationContext(),"Cut the call to go back", Toast.LENGTH_LONG).show();
    }
}
