/*
 * Lets the user type a name and turn on one of four delay switches for 5, 10, 15 or 20 seconds.
 * Turning a switch on saves the name into the static field nameofnuts, opens
 * MsgReadingWaitActivity at once, and starts a background thread that opens MsgReadingActivity
 * when the delay ends. Turning the same switch off interrupts that switch's thread, so its final
 * screen is not started. Each listener keeps its own thread field, so the switches run
 * independently and several delays can overlap. The name must be written before the final screen
 * launches, because MsgReadingActivity reads it in its onCreate.
 */
package com.calnedex.prankcollection.Nuts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.calnedex.prankcollection.R;

public class MsgReadingStarterActivity extends ActionBarActivity {
    EditText edittxtNutsName;
    private Switch fiveSwitch;
    private Switch tenSwitch;
    private Switch fifteenSwitch;
    private Switch twentySwitch;
    /**
     * Shared with MsgReadingActivity, which reads it when it is created; every switch overwrites
     * it when turned on, so the last switch turned on decides the name shown.
     */
    public static String nameofnuts;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows the up arrow, whose press is handled by onSupportNavigateUp below.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_msg_reading_starter);

        AdView adView= (AdView) findViewById(R.id.adView_msg_reading_starter);
        AdRequest adRequest=new AdRequest.Builder().build();
        // Loads the banner ad once, when the screen is created.
        adView.loadAd(adRequest);

        edittxtNutsName= (EditText) findViewById(R.id.nuts_name_edittxt);


        fiveSwitch =(Switch) findViewById(R.id.switch_fivescnds_scarytimmer);
        // The switches are reset before any listener is attached, so these calls trigger no timer.
        fiveSwitch.setChecked(false);
        tenSwitch=(Switch) findViewById(R.id.switch_tenscnds_scarytimmer);
        tenSwitch.setChecked(false);
        fifteenSwitch=(Switch) findViewById(R.id.switch_fifteenscnds_scarytimmer);
        fifteenSwitch.setChecked(false);
        twentySwitch=(Switch) findViewById(R.id.switch_twentyscnds_scarytimmer);
        twentySwitch.setChecked(false);

        // Captured so the anonymous listener and thread classes can build intents; inside those
        // classes, this would refer to the listener or the thread instead of the activity.
        final MsgReadingStarterActivity activity =MsgReadingStarterActivity.this;

        // The thread field belongs to this listener instance, so the else branch only affects the
        // delay this switch started.
        fiveSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            /** This switch's own delay thread, so turning it off cancels only the delay it started. */
            private Thread thread;
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    // Taken when the switch turns on, so edits made to the name during the delay
                    // are not seen by the final screen.
                    nameofnuts=edittxtNutsName.getText().toString();

                    Intent c= new Intent(activity,MsgReadingWaitActivity.class);
                    // CLEAR_TOP means that if the wait screen is already in the task, the
                    // activities above it are closed and that instance comes forward instead of a
                    // second copy being stacked.
                    c.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(c);

                    // The delay runs off the UI thread, so the switch callback returns at once and
                    // the interface stays responsive.
                    thread= new Thread(){
                        @Override
                        public void run() {
                            try{
                                // wait must hold the monitor of the object it is called on,
                                // otherwise it throws IllegalMonitorStateException; waiting on the
                                // thread's own monitor with a 5000 ms timeout acts as a sleep that
                                // interrupt() can end early.
                                synchronized (this){
                                    wait(5000);
                                }
                            }
                            catch (InterruptedException ex){
                                // cancelled by switching off
                                return;
                            }
                            // Reached only when the full wait passes without an interrupt; for
                            // example, switched on at 0 s and off at 3 s, the catch returns and
                            // this launch never happens.
                            Intent i=new Intent(activity,MsgReadingActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);



                        }
                    };
                    thread.start();
                }
                else {
                    // isAlive skips the interrupt once the delay has already finished or been
                    // cancelled.
                    if (thread.isAlive()) {
                        thread.interrupt();
                    }
                }
            }
        });

        // Same pattern as the five-second switch, with a 10000 ms wait.
        tenSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            private Thread thread;
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    nameofnuts=edittxtNutsName.getText().toString();

                    Intent c= new Intent(activity,MsgReadingWaitActivity.class);
                    c.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(c);

                    thread= new Thread(){
                        @Override
                        public void run() {
                            try{
                                synchronized (this){
                                    wait(10000);
                                }
                            }
                            catch (InterruptedException ex){
                                return;
                            }
                            Intent i=new Intent(activity,MsgReadingActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);

                        }
                    };
                    thread.start();
                }
                else {
                    if (thread.isAlive()) {
                        thread.interrupt();
                    }
                }
            }
        });

       // Same pattern, with a 15000 ms wait.
       fifteenSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
           private Thread thread;
           @Override
           public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
               if (isChecked){
                   nameofnuts=edittxtNutsName.getText().toString();

                   Intent c= new Intent(activity,MsgReadingWaitActivity.class);
                   c.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                   startActivity(c);

                   thread= new Thread(){
                       @Override
                       public void run() {
                           try{
                               synchronized (this){
                                   wait(15000);
                               }
                           }
                           catch (InterruptedException ex){
                               return;
                           }
                           Intent i=new Intent(activity,MsgReadingActivity.class);
                           i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                           startActivity(i);


                       }
                   };
                   thread.start();
               }
               else {
                   if (thread.isAlive()) {
                       thread.interrupt();
                   }
               }
           }
       });

       // Same pattern, with a 20000 ms wait.
       twentySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
           private Thread thread;
           @Override
           public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
               if (isChecked){
                   nameofnuts=edittxtNutsName.getText().toString();

                   Intent c= new Intent(activity,MsgReadingWaitActivity.class);
                   c.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                   startActivity(c);

                   thread= new Thread(){
                       @Override
                       public void run() {
                           try{
                               synchronized (this){
                                   wait(20000);
                               }
                           }
                           catch (InterruptedException ex){
                               return;
                           }
                           Intent i=new Intent(activity,MsgReadingActivity.class);
                           i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                           startActivity(i);

                       }
                   };
                   thread.start();
               }
               else {
                   if (thread.isAlive()) {
                       thread.interrupt();
                   }
               }
           }
       });
    }

    /**
     * Makes the up arrow behave like the back key and returns true to mark the navigation as
     * handled.
     */
    public boolean onSupportNavigateUp() {
        super.onBackPressed();
        return true;
    }
}
