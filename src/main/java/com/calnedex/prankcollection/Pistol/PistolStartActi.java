/*
 * Start screen for the pistol prank, with two features. Each tap on a gun image plays the pistol
 * sound, and four timer switches open PistolWaitActivity at once and then PistolSoundActi after 5,
 * 10, 15 or 20 seconds. Taps rotate through four MediaPlayer instances of the same sound, so a new
 * shot can begin while earlier ones are still playing. Each switch listener keeps its own delay
 * thread, which turning that switch off interrupts before the sound screen opens. The four players
 * are created in onCreate and released in onDestroy.
 */
package com.calnedex.prankcollection.Pistol;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;

import com.calnedex.prankcollection.R;

public class PistolStartActi extends AppCompatActivity {
    private Switch fiveSwitch;
    private Switch tenSwitch;
    private Switch fifteenSwitch;
    private Switch twentySwitch;

    ImageView BtngunSound;
    MediaPlayer mppistolaa;
    MediaPlayer mppistolbb;
    MediaPlayer mppistolcc;
    MediaPlayer mppistoldd;
    /**
     * Index, from 0 to 3, of the player that the next gun tap will start.
     */
    private int state=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_pistol_starter);
        // The click listener is attached before the players below exist; this order depends on
        // clicks arriving only after onCreate returns, when all four players have been assigned.
        addListenerOnBtnGunSound();

        // Four separate players of the same sound, because one MediaPlayer can play only one
        // instance of a sound at a time.
        mppistolaa=MediaPlayer.create(this,R.raw.pistolsound);
        mppistolbb=MediaPlayer.create(this,R.raw.pistolsound);
        mppistolcc=MediaPlayer.create(this,R.raw.pistolsound);
        mppistoldd=MediaPlayer.create(this,R.raw.pistolsound);


        fiveSwitch =(Switch) findViewById(R.id.sec5_pistol);
        // The switches are reset before their listeners are attached, so these calls start no
        // timer.
        fiveSwitch.setChecked(false);
        tenSwitch=(Switch) findViewById(R.id.sec10_pistol);
        tenSwitch.setChecked(false);
        fifteenSwitch=(Switch) findViewById(R.id.sec15_pistol);
        fifteenSwitch.setChecked(false);
        twentySwitch=(Switch) findViewById(R.id.sec20_pistol);
        twentySwitch.setChecked(false);

        // The thread field belongs to this listener instance, so switching off cancels only the
        // delay this switch started.
        fiveSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            /** This switch's own delay thread, so turning it off cancels only the delay it started. */
            private Thread thread;
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // CLEAR_TOP reuses an existing wait screen in the task, closing anything above
                    // it, instead of stacking another copy.
                    Intent c= new Intent(PistolStartActi.this,PistolWaitActivity.class);
                    c.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(c);

                    // The delay runs on its own thread, so the UI thread is not blocked during the
                    // wait.
                    thread = new Thread() {
                        @Override
                        public void run() {
                            try {
                                // wait needs the lock on the object it is called on; waiting on
                                // the thread's own monitor with a 5000 ms timeout works as a sleep
                                // that interrupt() can cut short.
                                synchronized (this) {
                                    wait(5000);
                                }
                            } catch (InterruptedException ex) {
                                // cancelled by switching off
                                return;
                            }

                            // Reached only when the full delay passes; if the switch is turned off
                            // partway through, the catch above returns first.
                            Intent i = new Intent(PistolStartActi.this, PistolSoundActi.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                        }
                    };
                    thread.start();
                } else {
                    // The isAlive check skips the interrupt when the delay has already finished or
                    // been cancelled.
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
                    Intent c= new Intent(PistolStartActi.this,PistolWaitActivity.class);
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
                            Intent i=new Intent(PistolStartActi.this,PistolSoundActi.class);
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
                    Intent c= new Intent(PistolStartActi.this,PistolWaitActivity.class);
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
                            Intent i=new Intent(PistolStartActi.this,PistolSoundActi.class);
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
                    Intent c= new Intent(PistolStartActi.this,PistolWaitActivity.class);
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
                            Intent i=new Intent(PistolStartActi.this,PistolSoundActi.class);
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
     * Wires the gun image so that each tap starts the next player in a fixed four-step rotation
     * kept in state.
     */
    public void addListenerOnBtnGunSound() {
        BtngunSound =(ImageView) findViewById(R.id.btn_gun_soundii);
        BtngunSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps 1 to 4 start players aa, bb, cc and dd; the fourth tap resets state to 0,
                // so tap 5 starts aa again.
                if(state==0) {
                    mppistolaa.start();
                    state++;
                }else if (state ==1) {
                    mppistolbb.start();
                    state++;
                }else if (state==2) {
                    mppistolcc.start();
                    state++;
                }else if (state==3) {
                    mppistoldd.start();
                    // state is 3 here, so this brings it back to 0 and completes the rotation.
                    state=state-3;
                }
            }
        });

    }
    /**
     * Releases all four players, since each one holds its own native resources.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mppistolaa.release();
        mppistolbb.release();
        mppistolcc.release();
        mppistoldd.release();
    }

    /**
     * Makes the up arrow behave like the back key and marks the navigation as handled.
     */
    public boolean onSupportNavigateUp() {
        super.onBackPressed();
        return true;
    }
}
