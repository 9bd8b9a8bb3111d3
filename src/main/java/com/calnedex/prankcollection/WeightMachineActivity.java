/*
 * Shows a pretend weighing screen. Pressing the button opens a "Please Wait" dialog that the user
 * can't cancel and starts a three-second countdown. When the countdown ends, the dialog closes, a
 * toast appears, and a random number from 1 to 100 is shown as the weight. The dialog and the
 * timer are kept in fields, so onDestroy can stop a weighing that has been started. A banner ad is
 * also loaded.
 */
package com.calnedex.prankcollection;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class WeightMachineActivity extends AppCompatActivity {

    LinearLayout WeightBtn;
    TextView TxtShowWeight;
    ProgressDialog pd;
    /**
     * Null until the first press, which onDestroy uses to tell whether a weighing was ever
     * started.
     */
    CountDownTimer weighing;

    /**
     * A single static generator shared by every instance of this screen.
     */
    private static final Random rand = new Random();
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_weight_machine);

        AdView adView = (AdView) findViewById(R.id.adView_weight_machine_acti);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        addListenerOnBtnCalculateWeight();
    }

    public void addListenerOnBtnCalculateWeight() {

        WeightBtn = (LinearLayout) findViewById(R.id.btn_calculate_weight);
        TxtShowWeight = (TextView) findViewById(R.id.tv_show_weight);

        WeightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last two arguments make the dialog indeterminate and not cancelable, so Back
                // can't close it; it stays until onFinish or onDestroy.
                pd = ProgressDialog.show(WeightMachineActivity.this, "", "Please Wait...", true, false);

                pd.show();

                // Runs for 3000 ms in total, with onTick about every 1000 ms.
                weighing = new CountDownTimer(3000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Whole seconds elapsed: a tick with 2000 ms left gives (3000 - 2000) /
                        // 1000 = 1, and integer division turns 2400 ms left into 0.
                        int progress = (int) ((3000 - millisUntilFinished) / 1000);
                        pd.setProgress(progress);
                    }

                    @Override
                    public void onFinish() {
                        pd.dismiss();
                        Toast.makeText(getApplicationContext(), "Calculated", Toast.LENGTH_LONG).show();

                        // nextInt(100) returns 0 to 99, and adding 1 moves the range to 1 to 100,
                        // so a draw of 0 shows "1".
                        int randInt = rand.nextInt(100) + 1 ;
                        TxtShowWeight.setText(String.valueOf(randInt));
                    }
                }.start();
            }
        });
    }

    /**
     * Leaving the screen while it weighs stops the timer and closes its dialog with the screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (weighing != null) {
            weighing.cancel();
            pd.dismiss();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow acts as Back.
        super.onBackPressed();
        return true;
    }
}
