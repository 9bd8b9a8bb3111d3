/*
 * Runs the machine-gun prank's start screen. A button plays overlapping gunfire, and four switches
 * each schedule the sound screen after a fixed delay of 5, 10, 15 or 20 seconds. Turning a switch
 * on opens MachinGunWaitActivity at once and starts a background thread that waits out the delay
 * and then opens MachineGunSoundActi. Turning it off interrupts that switch's thread, so if the
 * delay has not yet passed the sound screen does not open. Each listener keeps its own thread
 * field, and the four players are created in onCreate and released in onDestroy.
 */
package com.calnedex.prankcollection.MachineGun;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;

import com.calnedex.prankcollection.R;

public class MachineGunStartActi extends AppCompatActivity {

    /**
     * Four players for one sound let a click start a new shot while earlier ones are still
     * playing; the click handler rotates through them in the order A, B, C, D.
     */
    MediaPlayer mpMachineGunA;
    MediaPlayer mpMachineGunB;
    MediaPlayer mpMachineGunC;
    MediaPlayer mpMachineGunD;
    ImageView BtngunSound;

    /**
     * Index of the player the next click will start, kept in the range 0 to 3.
     */
    private int state = 0;

    /**
     * Each switch drives the timer in its name: five waits 5000 ms, ten 10000 ms, fifteen 15000 ms
     * and twenty 20000 ms.
     */
    private Switch fiveSwitch;
    private Switch tenSwitch;
    private Switch fifteenSwitch;
    private Switch twentySwitch;

    /**
     * Function to create the activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_machingun_starter);

        // The listener reads the player fields only when a click arrives, and clicks are handled
        // after onCreate returns, so attaching it before the players are created works.
        addListenerOnBtnGunSound();

        // Each create call returns a separate prepared player on the same raw resource.
        mpMachineGunA = MediaPlayer.create(this, R.raw.machine_gun);
        mpMachineGunB = MediaPlayer.create(this, R.raw.machine_gun);
        mpMachineGunC = MediaPlayer.create(this, R.raw.machine_gun);
        mpMachineGunD = MediaPlayer.create(this, R.raw.machine_gun);

        fiveSwitch = (Switch) findViewById(R.id.sec5_machinegun);
        // Unchecking happens before the listeners are attached, so it neither starts nor cancels a
        // timer.
        fiveSwitch.setChecked(false);

        tenSwitch = (Switch) findViewById(R.id.sec10_machinegun);
        tenSwitch.setChecked(false);

        fifteenSwitch = (Switch) findViewById(R.id.sec15_machinegun);
        fifteenSwitch.setChecked(false);

        twentySwitch = (Switch) findViewById(R.id.sec20_machinegun);
        twentySwitch.setChecked(false);

        /**
         * onCheckedChangeListener thread for first timer 5 sec.
         */
        fiveSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            /** This switch's own delay thread, so turning it off cancels only the delay it started. */
            private Thread thread;
            /**
             * onCheckedChanged method for setOnCheckedChangeListener.
             * @param buttonView Switch
             * @param isChecked boolean
             */
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {

                if (isChecked)
                {
                    // The wait screen opens right away; if it is already in the task, CLEAR_TOP
                    // finishes the activities above it.
                    Intent c = new Intent(MachineGunStartActi.this, MachinGunWaitActivity.class);
                    c.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(c);
                    // Wait for the delay, then open the sound screen.
                    thread = new Thread() {
                        /**
                         * run method for thread.
                         */
                        @Override
                        public void run() {
                            try {
                                synchronized (this) {
                                    // A wait with a timeout on the thread's own monitor acts as an
                                    // interruptible delay. It returns after 5000 ms unless
                                    // interrupt() is called, which throws InterruptedException and
                                    // skips the launch.
                                    wait(5000);
                                }
                            } catch (InterruptedException ex) {
                                // cancelled by switching off
                                return;
                            }
                            // Runs on the background thread with the outer activity as context,
                            // and only after the full delay has passed without interruption.
                            Intent i = new Intent(MachineGunStartActi.this, MachineGunSoundActi.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                        }
                    };
                    // Each switch-on replaces the field with a new thread, so a later switch-off
                    // can interrupt only the most recent one.
                    thread.start();
                } else {
                    // Turning the switch off interrupts this switch's own timer, so its sound
                    // screen is not opened.
                    if (thread.isAlive())
                    {
                        thread.interrupt();
                    }
                }
            }
        });

        /**
         * onCheckedChangeListener thread for second timer 10 sec.
         */

        tenSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Kept apart from the other switches' fields, so the 10-second timer is cancelled on
            // its own.
            private Thread thread;
            /**
             * onCheckedChanged method for setOnCheckedChangeListener.
             * @param buttonView Switch
             * @param isChecked boolean
             */
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {

                if (isChecked)
                {
                    Intent c = new Intent(MachineGunStartActi.this, MachinGunWaitActivity.class);
                    c.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(c);
                    // Wait for the delay, then open the sound screen.
                    thread = new Thread() {
                        /**
                         * run method for thread.
                         */
                        @Override
                        public void run() {
                            try {
                                synchronized (this) {
                                    // This is the same interruptible delay as the five-second
                                    // switch, here 10000 ms.
                                    wait(10000);
                                }
                            } catch (InterruptedException ex) {
                                // The switch was turned off during the wait, so the thread ends
                                // without opening the sound screen.
                                return;
                            }
                            Intent i = new Intent(MachineGunStartActi.this, MachineGunSoundActi.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                        }
                    };
                    thread.start();
                } else {
                    // Interrupts this switch's own timer.
                    if (thread.isAlive())
                    {
                        thread.interrupt();
                    }
                }
            }
        });

        /**
         * onCheckedChangeListener thread for third timer 15 sec.
         */

        fifteenSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Holds the 15-second timer thread for this switch alone.
            private Thread thread;
            /**
             * onCheckedChanged method for setOnCheckedChangeListener.
             * @param buttonView Switch
             * @param isChecked boolean
             */
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {

                if (isChecked)
                {
                    Intent c = new Intent(MachineGunStartActi.this, MachinGunWaitActivity.class);
                    c.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(c);
                    // Wait for the delay, then open the sound screen.
                    thread = new Thread() {
                        /**
                         * run method for thread.
                         */
                        @Override
                        public void run() {
                            try {
                                synchronized (this) {
                                    // The delay is 15000 ms; a switch-off during this wait ends
                                    // the thread here.
                                    wait(15000);
                                }
                            } catch (InterruptedException ex) {
                                return;
                            }
                            Intent i = new Intent(MachineGunStartActi.this, MachineGunSoundActi.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                        }
                    };
                    thread.start();
                } else {
                    // Interrupts this switch's own timer.
                    if (thread.isAlive())
                    {
                        thread.interrupt();
                    }
                }
            }
        });

        /**
         * onCheckedChangeListener thread for forth timer 20 sec.
         */

        twentySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Holds the 20-second timer thread for this switch alone.
            private Thread thread;
            /**
             * onCheckedChanged method for setOnCheckedChangeListener.
             * @param buttonView Switch
             * @param isChecked boolean
             */
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {

                if (isChecked)
                {
                    Intent c = new Intent(MachineGunStartActi.this, MachinGunWaitActivity.class);
                    c.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(c);
                    // Wait for the delay, then open the sound screen.
                    thread = new Thread() {
                        /**
                         * run method for thread.
                         */
                        @Override
                        public void run() {
                            try {
                                synchronized (this) {
                                    // This is the longest delay, 20000 ms; an interrupt during it
                                    // ends the thread without opening the sound screen.
                                    wait(20000);
                                }
                            } catch (InterruptedException ex) {
                                return;
                            }
                            Intent i = new Intent(MachineGunStartActi.this, MachineGunSoundActi.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                        }
                    };
                    thread.start();
                } else {
                    // Interrupts this switch's own timer.
                    if (thread.isAlive())
                    {
                        thread.interrupt();
                    }
                }
            }
        });
    }
    /**
     * setOnClickListener
     */
    public void addListenerOnBtnGunSound()
    {
        // Attaches the gunfire click handler; called once from onCreate.
        BtngunSound = (ImageView) findViewById(R.id.btn_machingun_sound);
        BtngunSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: from state 0, four clicks start A, B, C and D and leave state at 0, so
                // the fifth click starts A again whether or not A has finished playing.
                if (state == 0) {
                    mpMachineGunA.start();
                    state++;
                } else if (state == 1) {
                    mpMachineGunB.start();
                    state++;
                } else if (state == 2) {
                    mpMachineGunC.start();
                    state++;
                } else if (state == 3) {
                    mpMachineGunD.start();
                    // Subtracting 3 from 3 resets the index to 0, closing the cycle.
                    state -= 3;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All four players are released together; after this none of them can be started again.
        mpMachineGunA.release();
        mpMachineGunB.release();
        mpMachineGunC.release();
        mpMachineGunD.release();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up acts as back and returns to the previous screen; true marks the navigation as
        // handled.
        super.onBackPressed();
        return true;
    }

}
