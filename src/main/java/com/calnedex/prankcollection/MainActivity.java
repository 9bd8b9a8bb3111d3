/*
 * Home screen of the app: it requests camera and audio permissions, loads a banner ad, sets the
 * toolbar and shows rows and images that each open a prank or utility screen. Every row and image
 * is routed to one onClick. That method first drops any tap that arrives within a second of the
 * last accepted one, then picks the target by view id. The floating button and the options menu
 * share the same helpers for sharing the app, emailing an idea and opening the store listing.
 */
package com.calnedex.prankcollection;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.calnedex.prankcollection.CCharger.PreClapChargActi;
import com.calnedex.prankcollection.CameraFart.PreFartCamActi;
import com.calnedex.prankcollection.FartDailer.PreFartDailActi;
import com.calnedex.prankcollection.MachineGun.MachineGunStartActi;
import com.calnedex.prankcollection.Nuts.PreAngryMsgActi;
import com.calnedex.prankcollection.Pistol.PistolStartActi;
import com.calnedex.prankcollection.cockrch.CockroachStartActi;
import com.calnedex.prankcollection.colordamage.ColorDamageStarterActivity;
import com.calnedex.prankcollection.fakecall.PreFakeCallActi;
import com.calnedex.prankcollection.fakemsgs.PreFakeMsgActi;
import com.calnedex.prankcollection.fingerscanner.PreFingerScanActi;
import com.calnedex.prankcollection.horror.HorrorStartActi;
import com.calnedex.prankcollection.screencracked.ScreenCrackedActivity;
import com.calnedex.prankcollection.stoptouch.StopTouchStarterActivity;

/**
 * Implements View.OnClickListener so all rows and images share one handler and one debounce
 * timestamp.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener{



    //    Permissions requested at startup
    private String[] permissionArray = new String[]{android.Manifest.permission.CAMERA,
            android.Manifest.permission.RECORD_AUDIO};

    //Buttons
    LinearLayout BtnClapCharger;
    LinearLayout BtnScreenCracked;
    LinearLayout BtnFart;

    LinearLayout BtnFakeCall;
    LinearLayout BtnScissor;

    LinearLayout BtnStopTouch;
    LinearLayout BtnMsgReading;
    LinearLayout BtnFartCamera;
    LinearLayout btndailerFart;

    LinearLayout BtnApplause;
    LinearLayout btnFinger;
    LinearLayout BtnFakemsgs;
    LinearLayout BtnShare;

    LinearLayout BtnStore;
    LinearLayout BtnInstructions;
    LinearLayout BtnColorDamage;
    LinearLayout BtnWeightMachine;

    ImageView btnHorror;
    ImageView btnCockroach;
    ImageView btnGunPrank;
    ImageView btnMachineGun;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which search only this
        // content view.
        setContentView(R.layout.activity_main);




//        Request camera and audio permissions
        PermissionUtils.checkPermissionArray(this,
                permissionArray, 2);

        //Ad Code
        AdView adView = (AdView) findViewById(R.id.adView_main_acti);
        // Built with no targeting; loadAd fetches asynchronously, so onCreate continues without
        // waiting for the ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The toolbar from the layout becomes the action bar, which is where onCreateOptionsMenu
        // places the menu_main items handled in onOptionsItemSelected.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        // Performs the same two steps, in the same order, as the share idea menu item: the custom
        // toast first, then the email chooser.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                IdeaEmailToast();//called Email toast

                EmailMethod();

            }
        });


        // Every id must exist in activity_main; a missing one makes findViewById return null, and
        // the setOnClickListener calls below then throw.
        BtnClapCharger = (LinearLayout) findViewById(R.id.btn_clap_charger);
        BtnScreenCracked = (LinearLayout) findViewById(R.id.btn_screen_cracket_acti);
        BtnFart = (LinearLayout) findViewById(R.id.btn_fart_acti);
        BtnFakeCall = (LinearLayout) findViewById(R.id.btn_fake_call);
        BtnScissor = (LinearLayout) findViewById(R.id.btn_scissor_acti);

        BtnStopTouch = (LinearLayout) findViewById(R.id.btn_stop_touch_acti);
        BtnMsgReading = (LinearLayout) findViewById(R.id.btn_msg_reading_acti);
        BtnFartCamera = (LinearLayout) findViewById(R.id.btn_fart_camera_acti);
        btndailerFart = (LinearLayout) findViewById(R.id.btn_dailer_fart_acti);

        BtnApplause = (LinearLayout) findViewById(R.id.btn_applause_acti);
        btnFinger = (LinearLayout) findViewById(R.id.btn_finger_acti);
        BtnFakemsgs = (LinearLayout) findViewById(R.id.btn_fake_msgs_acti);
        BtnShare = (LinearLayout) findViewById(R.id.btn_sharee);

        BtnStore = (LinearLayout) findViewById(R.id.btn_store);
        BtnInstructions = (LinearLayout) findViewById(R.id.btn_instructions);
        BtnColorDamage = (LinearLayout) findViewById(R.id.btn_color_damage);
        BtnWeightMachine = (LinearLayout) findViewById(R.id.btn_weight_machine);

        // The four image buttons use the same onClick as the rows, so they are covered by its
        // one-second tap guard.
        btnHorror = (ImageView)findViewById(R.id.btn_horror);
        btnCockroach = (ImageView)findViewById(R.id.btn_cockroach);
        btnGunPrank = (ImageView)findViewById(R.id.btn_gun_prank);
        btnMachineGun = (ImageView)findViewById(R.id.btn_machinegun);

        //add setOnClickListener to All Buttons
        BtnClapCharger.setOnClickListener(this);
        BtnScreenCracked.setOnClickListener(this);
        BtnFart.setOnClickListener(this);
        BtnFakeCall.setOnClickListener(this);
        BtnScissor.setOnClickListener(this);
        BtnStopTouch.setOnClickListener(this);
        BtnMsgReading.setOnClickListener(this);
        BtnFartCamera.setOnClickListener(this);
        btndailerFart.setOnClickListener(this);

        BtnApplause.setOnClickListener(this);
        btnFinger.setOnClickListener(this);
        BtnFakemsgs.setOnClickListener(this);
        BtnShare.setOnClickListener(this);

        BtnStore.setOnClickListener(this);
        BtnInstructions.setOnClickListener(this);
        BtnColorDamage.setOnClickListener(this);
        BtnWeightMachine.setOnClickListener(this);

        btnHorror.setOnClickListener(this);
        btnCockroach.setOnClickListener(this);
        btnGunPrank.setOnClickListener(this);
        btnMachineGun.setOnClickListener(this);

    }

    // Using a variable to track the time between clicks
    private long mLastClickTime = 0;

    @Override
    public void onClick(View v) {

        // Preventing multiple clicks, using threshold of 1 second
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
            // The initial value 0 lets the first tap through, provided the device has been up for
            // longer than a second.
            return;
        }
        // Updated only for accepted taps, so dropped taps don't extend the window. With an
        // accepted tap at 5000 ms, taps at 5700 and 6000 both compare against 5000: the first is
        // dropped and the second passes, because 1000 is not below 1000.
        mLastClickTime = SystemClock.elapsedRealtime();

        int id = v.getId();

        // Only views registered in onCreate reach here. Each case opens one screen, except
        // btn_sharee, which shows the share chooser.
        switch (id) {

            case R.id.btn_instructions:
                startActivity(new Intent(this, InstructionsActivity.class));
                break;

            case R.id.btn_sharee:
                ShareAppMethod();
                break;
            case R.id.btn_store:
                // Store and instructions pass through the same debounce as the pranks, so a double
                // tap within a second cannot open two copies of a screen.
                startActivity(new Intent(this, StoreActivity.class));
                break;
            case R.id.btn_clap_charger:
                startActivity(new Intent(this, PreClapChargActi.class));
                break;
            case R.id.btn_fart_camera_acti:
                startActivity(new Intent(this, PreFartCamActi.class));
                break;
            case R.id.btn_fake_call:
                startActivity(new Intent(this, PreFakeCallActi.class));
                break;
            case R.id.btn_fake_msgs_acti:
                startActivity(new Intent(this, PreFakeMsgActi.class));
                break;
            case R.id.btn_horror:
                startActivity(new Intent(this, HorrorStartActi.class));
                break;
            case R.id.btn_cockroach:
                startActivity(new Intent(this, CockroachStartActi.class));
                break;
            case R.id.btn_msg_reading_acti:
                startActivity(new Intent(this, PreAngryMsgActi.class));
                break;
            case R.id.btn_finger_acti:
                startActivity(new Intent(this, PreFingerScanActi.class));
                break;
            case R.id.btn_dailer_fart_acti:
                startActivity(new Intent(this, PreFartDailActi.class));
                break;
            // Opens the starter directly, as InstructionsActivity does, instead of going through a
            // Pre screen as the clap charger and fake call rows do.
            case R.id.btn_color_damage:
                startActivity(new Intent(this, ColorDamageStarterActivity.class));
                break;

            case R.id.btn_screen_cracket_acti:
                startActivity(new Intent(this, ScreenCrackedActivity.class));
                break;
            case R.id.btn_fart_acti:
                startActivity(new Intent(this, FartActivity.class));
                break;
            case R.id.btn_scissor_acti:
                startActivity(new Intent(this, ScissorActivity.class));
                break;
            case R.id.btn_applause_acti:
                startActivity(new Intent(this, ApplauseActivity.class));
                break;
            case R.id.btn_weight_machine:
                startActivity(new Intent(this, WeightMachineActivity.class));
                break;
            case R.id.btn_stop_touch_acti:
                startActivity(new Intent(this, StopTouchStarterActivity.class));
                break;

            case R.id.btn_gun_prank:
                startActivity(new Intent(this, PistolStartActi.class));
                break;

            case R.id.btn_machinegun:
                startActivity(new Intent(this, MachineGunStartActi.class));
                break;



        }

    }


    // Custom Methods with OnClick's Events---------------------------------------
    private void ShareAppMethod() {

        // Sends plain text through ACTION_SEND wrapped in a chooser, so the user picks the
        // receiving app each time rather than a saved default.
        Intent intentn=new Intent(Intent.ACTION_SEND);
        intentn.setType("text/plain");
        intentn.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=com.love.prank");
        startActivity(Intent.createChooser(intentn,"Share with"));

    }


    private void EmailMethod() {
        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle mailto; the
        // subject and body are prefilled.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto","feedback@prankapp.example", null));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Prank Idea");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Your Idea: ");
        startActivity(Intent.createChooser(emailIntent, "Send Email from"));
    }

    private void IdeaEmailToast() {

        // Call LayoutInflator for inflating Custom layout on Toast
        LayoutInflater inflater = getLayoutInflater();

        View layout = inflater.inflate(R.layout.custom_toast_send_idea_email,
                (ViewGroup) findViewById(R.id.custom_toast_layout_send_idea_email));

        // A Toast built with its constructor has no view of its own, so setView below must be
        // called before show.
        Toast toast = new Toast(getApplicationContext());

        // Center the Toast horizontally and
        // set vertical and horizontal offsets to Zero
        toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);

        // Set the Duration for the Toast Visibility
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();

    }



    /**
     * Used only by the rate us menu item. It has the same market-then-web fallback as the store
     * row in InstructionsActivity: the market URI throws ActivityNotFoundException when no app
     * handles it, and the web listing is opened instead.
     */
    private void RateAppMethod() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.love.prank")));
        }
        //No Market app available
        catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.love.prank")));
        }
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle action bar item clicks here.
        int id = item.getItemId();

        // Each handled item reaches the final return true, marking the click as consumed; unknown
        // ids go to the superclass.
        if (id == R.id.action_share) {

            ShareAppMethod();
        }

        else if (id == R.id.action_rateus) {
            RateAppMethod();

        }
        else if(id == R.id.action_shareidea){
            // Same order as the floating button: toast first, then the email chooser.
            IdeaEmailToast();
            EmailMethod();
        }

        else if(id == R.id.action_instructions){
            startActivity(new Intent(this, InstructionsActivity.class));
        }
        else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

}
