/*
 * Set-up screen for the fake call that copies a caller name and number from two text fields into
 * public static fields, which FakeCallActivity and FakeCallAttendActiviy read. The start button
 * opens FakeCallActivity at once, and the save button only copies the fields. Each of the four
 * switches opens FakeCallWaitActivity and then, after 5, 10, 15 or 20 seconds on a background
 * thread, opens FakeCallActivity. An instructions dialog appears on every creation until a user
 * dismisses it with its checkbox ticked.
 */
package com.calnedex.prankcollection.fakecall;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.calnedex.prankcollection.R;

public class StarterFakeCallActivity extends AppCompatActivity {


    /**
     * Name of the private preferences file that holds the dialog's skipMessage flag.
     */
    public static final String PREFS_NAME = "MyPrefsFile25";

    Button btnStarter, btnSaveFcallerDetail;
    EditText EditTxtFcallerName, EditTxtFcallerPhone;

    /**
     * Shared with the call screens, these hold whatever was last copied from the text fields, and
     * stay null until the first copy.
     */
    public static String fcallername, fcallerphone;

    private Switch fiveSwitch, tenSwitch, fifteenSwitch, twentySwitch;

    public CheckBox dontShowAgain;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_fake_call_starter);

        // StartDialogue only builds the dialog and sets dontShowAgain, so it can run before the
        // other views are looked up.
        StartDialogue();

        AdView adView = (AdView) this.findViewById(R.id.adView_fake_call);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        addListenerOnBtnStarter();
        addListenerOnBtnSaveFcallerDetail();

        EditTxtFcallerName = (EditText) findViewById(R.id.fcaller_name_edittxt);
        EditTxtFcallerPhone = (EditText) findViewById(R.id.fcaller_phone_edittxt);


        // The four switches are independent: turning on two of them schedules two calls, each from
        // its own thread.
        fiveSwitch = (Switch) findViewById(R.id.myswitch_fiveseconds);
        // setChecked(false) runs before any listener is attached, so it triggers no callback.
        fiveSwitch.setChecked(false);

        tenSwitch = (Switch) findViewById(R.id.switch_tenseconds);
        tenSwitch.setChecked(false);


        fifteenSwitch = (Switch) findViewById(R.id.switch_fifteenseconds);
        fifteenSwitch.setChecked(false);

        twentySwitch = (Switch) findViewById(R.id.switch_twentyseconds);
        twentySwitch.setChecked(false);


        // This reference lets the anonymous listeners and threads pass the activity as the Intent
        // context.
        final StarterFakeCallActivity activity = this;
        fiveSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            /** This switch's own delay thread, so turning it off cancels only the delay it started. */
            private Thread thread;
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {

                    // Name and number are copied at the moment the switch is turned on, so the
                    // call screens see no later edits unless the fields are copied again.
                    fcallername = EditTxtFcallerName.getText().toString();
                    fcallerphone = EditTxtFcallerPhone.getText().toString();


                    Intent callIntent = new Intent(activity, FakeCallWaitActivity.class);
                    callIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(callIntent);


                    // wait(5000) on the thread object, inside its own monitor, pauses for up to
                    // five seconds; interrupt ends the wait early with InterruptedException.
                    thread = new Thread() {
                        @Override
                        public void run() {
                            try {
                                synchronized (this) {
                                    wait(5000);
                                }
                            } catch (InterruptedException ex) {
                                // cancelled by switching off
                                return;
                            }
                            // This is reached only when the full delay passes without an
                            // interrupt; for example, if the switch is turned on at t=0 and left
                            // on, the call screen opens at about t=5 s.
                            Intent intent = new Intent(activity, FakeCallActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    };
                    thread.start();
                } else {
                    // Only a thread that is still waiting is interrupted; once the delay has
                    // passed and the call screen has started, turning the switch off has no
                    // effect.
                    if (thread.isAlive())
                        thread.interrupt();
                }
            }
        });

        // Same flow as the five-second switch, with its own thread field and a ten-second wait.
        tenSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            private Thread thread;
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {

                    fcallername = EditTxtFcallerName.getText().toString();
                    fcallerphone = EditTxtFcallerPhone.getText().toString();

                    Intent callIntent = new Intent(activity, FakeCallWaitActivity.class);
                    callIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(callIntent);


                    thread = new Thread() {
                        @Override
                        public void run() {
                            try {
                                synchronized (this) {
                                    wait(10000);
                                }
                            } catch (InterruptedException ex) {
                                return;
                            }
                            Intent intent = new Intent(activity, FakeCallActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    };

                    thread.start();
                } else {
                    if (thread.isAlive())
                        thread.interrupt();
                }
            }
        });

        // Same flow, with a fifteen-second wait.
        fifteenSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            private Thread thread;
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {

                    fcallername = EditTxtFcallerName.getText().toString();
                    fcallerphone = EditTxtFcallerPhone.getText().toString();
                    Intent callIntent = new Intent(activity, FakeCallWaitActivity.class);
                    callIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(callIntent);


                    thread = new Thread() {
                        @Override
                        public void run() {
                            try {
                                synchronized (this) {
                                    wait(15000);
                                }
                            } catch (InterruptedException ex) {
                                return;
                            }
                            Intent intent = new Intent(activity, FakeCallActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    };
                    thread.start();
                } else {
                    if (thread.isAlive())
                        thread.interrupt();
                }
            }
        });

        // Same flow, with a twenty-second wait.
        twentySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            private Thread thread;
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {

                    fcallername = EditTxtFcallerName.getText().toString();
                    fcallerphone = EditTxtFcallerPhone.getText().toString();
                    Intent callIntent = new Intent(activity, FakeCallWaitActivity.class);
                    callIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(callIntent);

                    thread = new Thread() {
                        @Override
                        public void run() {
                            try {
                                synchronized (this) {
                                    wait(20000);
                                }
                            } catch (InterruptedException ex) {
                                return;
                            }
                            Intent intent = new Intent(activity, FakeCallActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);

                        }
                    };

                    thread.start();
                } else {
                    if (thread.isAlive())
                        thread.interrupt();
                }
            }
        });
    }


    /**
     * Starts the call at once; unlike the switches, it adds no CLEAR_TOP flag and skips the
     * waiting screen.
     */
    public void addListenerOnBtnStarter() {

        btnStarter = (Button) findViewById(R.id.btn_starter_fake_call);

        final StarterFakeCallActivity activity = this;
        btnStarter.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The text fields are read when the button is clicked, not when the listener is
                // attached, because onCreate looks up the EditTexts only after this method has
                // run.
                fcallername = EditTxtFcallerName.getText().toString();
                fcallerphone = EditTxtFcallerPhone.getText().toString();
                Intent intent = new Intent(activity, FakeCallActivity.class);
                startActivity(intent);
            }

        });
    }

    /**
     * Copies the text fields into the static fields without starting anything; nothing is written
     * to preferences, so the values last only as long as the process.
     */
    public void addListenerOnBtnSaveFcallerDetail() {

        btnSaveFcallerDetail = (Button) findViewById(R.id.btn_save_fcaller_detail);
        btnSaveFcallerDetail.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                fcallername = EditTxtFcallerName.getText().toString();
                fcallerphone = EditTxtFcallerPhone.getText().toString();
                Toast.makeText(getApplicationContext(), "Saved", Toast.LENGTH_LONG).show();
            }

        });
    }



        /**
         * Builds the instructions dialog from custom_dialoge_fakecall and shows it unless the
         * preferences hold "checked" under skipMessage. Both buttons store the checkbox state, so
         * ticking it and pressing either OK or Cancel hides the dialog on later visits, while
         * pressing either with the box unticked resets the flag to "NOT checked".
         */
        private void StartDialogue () {
            AlertDialog.Builder adb = new AlertDialog.Builder(this);
            LayoutInflater adbInflater = LayoutInflater.from(this);
            View eulaLayout = adbInflater.inflate(R.layout.custom_dialoge_fakecall, null);
            dontShowAgain = (CheckBox) eulaLayout.findViewById(R.id.skip_fakecall);
            adb.setView(eulaLayout);
            adb.setTitle("Fake Call Instructions");
            adb.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String checkBoxResult = "NOT checked";
                    if (dontShowAgain.isChecked()) {
                        checkBoxResult = "checked";
                    }

                    // commit writes the flag to storage synchronously before the listener returns.
                    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putString("skipMessage", checkBoxResult);
                    editor.commit();
                }
            });

            adb.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String checkBoxResult = "NOT checked";
                    if (dontShowAgain.isChecked()) {
                        checkBoxResult = "checked";
                    }
                    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putString("skipMessage", checkBoxResult);
                    editor.commit();

                }
            });
            SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
            // A missing key reads as "NOT checked", so the dialog shows on the first run.
            String skipMessage = settings.getString("skipMessage", "NOT checked");
            if (!skipMessage.equals("checked")) {
                // If the dialog is dismissed with back or by touching outside it, neither button
                // runs and the stored flag stays unchanged.
                adb.show();
            }
        }

        @Override
        public boolean onSupportNavigateUp ()
        {
            // Up navigation behaves like back and reports the event as handled.
            super.onBackPressed();
            return true;
        }
    }
