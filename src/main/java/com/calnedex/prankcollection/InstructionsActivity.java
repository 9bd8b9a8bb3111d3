/*
 * Instruction screen that lists prank entries as tappable rows; tapping a row opens that prank's
 * starter screen. onCreate loads the layout and ad banner, looks up ten rows and routes their
 * clicks to this activity's own onClick, which picks the target screen by view id. One more row
 * has its own listener that opens a store listing. The action bar up arrow acts as back.
 */
package com.calnedex.prankcollection;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.calnedex.prankcollection.CCharger.ClapChargerActivity;
import com.calnedex.prankcollection.CameraFart.CameraActivity;
import com.calnedex.prankcollection.FartDailer.DailerFartActivity;
import com.calnedex.prankcollection.Nuts.MsgReadingStarterActivity;
import com.calnedex.prankcollection.colordamage.ColorDamageStarterActivity;
import com.calnedex.prankcollection.fakecall.StarterFakeCallActivity;
import com.calnedex.prankcollection.fakemsgs.FakeMessagesStarterActivity;
import com.calnedex.prankcollection.fingerscanner.FingerPrintStarterActivity;
import com.calnedex.prankcollection.stoptouch.StopTouchStarterActivity;

/**
 * Implements View.OnClickListener so one switch handles every registered row, instead of one
 * anonymous listener per row.
 */
public class InstructionsActivity extends AppCompatActivity implements View.OnClickListener {


    LinearLayout BtnClapCharger;
    LinearLayout BtnFakeCall;
    LinearLayout BtnStopTouch;
    LinearLayout BtnMsgReading;
    LinearLayout BtnFartCamera;
    LinearLayout btndailerFart;
    LinearLayout btnFinger;
    /**
     * Looked up in addListenerOnBtnCleanFastBigiAd rather than with the other rows, because its
     * click does not go through onClick.
     */
    LinearLayout BtnCleaFastBigi;
    LinearLayout BtnFakemsgs;
    LinearLayout BtnColorDamage;
    LinearLayout BtnWeightMachine;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows the up arrow; its taps arrive in onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_instructions);
        AdView adView=(AdView)findViewById(R.id.adView_instructions_acti);
        AdRequest adRequest =new AdRequest.Builder().build();
        adView.loadAd(adRequest);



        // Each id must exist in activity_instructions, or findViewById returns null and the
        // matching setOnClickListener call below throws.
        BtnClapCharger=(LinearLayout)findViewById(R.id.btn_clap_charger_ins);
        BtnFakeCall=(LinearLayout)findViewById(R.id.btn_fake_call_ins);
        BtnStopTouch=(LinearLayout)findViewById(R.id.btn_stop_touch_ins);
        BtnMsgReading=(LinearLayout)findViewById(R.id.btn_msg_reading_ins);
        BtnFartCamera=(LinearLayout)findViewById(R.id.btn_fart_camera_ins);
        btndailerFart=(LinearLayout)findViewById(R.id.btn_dailer_fart_ins);
        btnFinger=(LinearLayout)findViewById(R.id.btn_finger_ins);
        BtnFakemsgs=(LinearLayout)findViewById(R.id.btn_fake_msgs_ins);
        BtnColorDamage=(LinearLayout)findViewById(R.id.btn_color_damage_ins);
        BtnWeightMachine=(LinearLayout)findViewById(R.id.btn_weight_machine_ins);





        //add setOnClickListener to all buttons here
        BtnClapCharger.setOnClickListener(this);
        BtnFakeCall.setOnClickListener(this);
        BtnStopTouch.setOnClickListener(this);
        BtnMsgReading.setOnClickListener(this);
        BtnFartCamera.setOnClickListener(this);
        btndailerFart.setOnClickListener(this);
        btnFinger.setOnClickListener(this);
        BtnFakemsgs.setOnClickListener(this);
        BtnColorDamage.setOnClickListener(this);
        // A row must be registered here to reach onClick; having a case in the switch is not
        // enough on its own.
        BtnWeightMachine.setOnClickListener(this);


        addListenerOnBtnCleanFastBigiAd();
    }

    // The onClick() method is called for all click events on all
    // registered buttons from the above defined layout file. We
    // use a Switch-case statement to handle the actual logics
    // for different button clicks differently.
    @Override
    public void onClick(View v) {

        // The id is matched against the case labels below; a registered view whose id has no case
        // falls out of the switch and does nothing.
        int id = v.getId();

        switch (id){

            case R.id.btn_clap_charger_ins:
                startActivity(new Intent(this,ClapChargerActivity.class));
                break;
            case R.id.btn_msg_reading_ins:
                startActivity(new Intent(this,MsgReadingStarterActivity.class));
                break;
            case R.id.btn_fake_call_ins:
                startActivity(new Intent(this,StarterFakeCallActivity.class));
                break;
            case R.id.btn_dailer_fart_ins:
                startActivity(new Intent(this,DailerFartActivity.class));
                break;
            case R.id.btn_fart_camera_ins:
                startActivity(new Intent(this,CameraActivity.class));
                break;
            case R.id.btn_finger_ins:
                startActivity(new Intent(this,FingerPrintStarterActivity.class));
                break;
            case R.id.btn_fake_msgs_ins:
                startActivity(new Intent(this,FakeMessagesStarterActivity.class));
                break;
            case R.id.btn_stop_touch_ins:
                startActivity(new Intent(this,StopTouchStarterActivity.class));
                break;
            case R.id.btn_color_damage_ins:
                startActivity(new Intent(this,ColorDamageStarterActivity.class));
                break;
            case R.id.btn_weight_machine_ins:
                // This is the same target MainActivity opens for its weight machine row, so both
                // screens reach it.
                startActivity(new Intent(this,WeightMachineActivity.class));
                break;

        }

    }



    public void addListenerOnBtnCleanFastBigiAd(){
        BtnCleaFastBigi=(LinearLayout)findViewById(R.id.btn_clean_fast_ad_ins);
        BtnCleaFastBigi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Tries the store app's market scheme first; if no activity handles it,
                // startActivity throws ActivityNotFoundException and the catch opens the same
                // listing as a web page instead.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.love.prank")));
                }
                //No Market app available
                catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.love.prank")));
                }
            }
        });
    }

    //for navigation of back button on action bar

    @Override
    public boolean onSupportNavigateUp() {
        // Delegates to back handling, so the up arrow closes this screen and returns to whichever
        // screen started it rather than to a declared parent.
        super.onBackPressed();
        return true;
    }

}
