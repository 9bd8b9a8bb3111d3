/*
 * Lets the user type a name and a sentence, stores them in public static strings that
 * FingerPrintDetailActivity reads, and opens FingerPrintActivity. Both the start layout and the
 * save button copy the fields. Save only shows a toast, while start also launches the scanner. A
 * banner ad loads on create.
 */
package com.calnedex.prankcollection.fingerscanner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.calnedex.prankcollection.R;

public class FingerPrintStarterActivity extends AppCompatActivity {

    EditText EditTxtFscannerName ,EditTxtFscannerSentence;
    /**
     * Null until one of the two buttons is tapped, and they keep their values across later visits
     * within the same process.
     */
    public static String fscannername, fscannerSentence;
    LinearLayout startFinger;
    Button btnSaveFScannerDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finger_print_starter);

        final AdView adView = (AdView) findViewById(R.id.adView_finger_print);
        final AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The listeners only run after onCreate ends, by which time the EditText fields below are
        // assigned.
        addListenerOnBtnStarter();

        addListenerOnBtnSaveFScannerDetail();

        EditTxtFscannerName = (EditText) findViewById(R.id.fscanner_name_edittxt) ;
        EditTxtFscannerSentence = (EditText) findViewById(R.id.fscanner_sentence_edittxt) ;

    }

    public void addListenerOnBtnStarter() {

        startFinger = (LinearLayout) findViewById(R.id.btn_start_fingerscanner);
        final Context activity = this;
        startFinger.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Copying again here means text edited after Save still reaches the detail screen.
                fscannername = EditTxtFscannerName.getText().toString();
                fscannerSentence = EditTxtFscannerSentence.getText().toString();

                startActivity(new Intent(activity, FingerPrintActivity.class));

            }

        });

    }

    public void addListenerOnBtnSaveFScannerDetail() {
        btnSaveFScannerDetail = (Button) findViewById(R.id.btn_save_fscanner_detail);

        btnSaveFScannerDetail.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                fscannername = EditTxtFscannerName.getText().toString();
                fscannerSentence = EditTxtFscannerSentence.getText().toString();

                Toast.makeText(getApplicationContext(), "Saved", Toast.LENGTH_LONG).show();
            }

        });

    }
}
