/*
 * Shows the result of the fake scan using the name and sentence that FingerPrintStarterActivity
 * saved in its static fields, and sends the back key to MainActivity rather than back to the
 * scanner screen.
 */
package com.calnedex.prankcollection.fingerscanner;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.TextView;

import com.calnedex.prankcollection.MainActivity;
import com.calnedex.prankcollection.R;

public class FingerPrintDetailActivity extends AppCompatActivity {

    TextView TVFscannerName ,TVFscannerSentence;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finger_print_detail);

        TVFscannerName = (TextView) findViewById(R.id.tv_fscanner_name);
        // A name that was never saved is null, so the text reads "Hey! null".
        TVFscannerName.setText("Hey! "+FingerPrintStarterActivity.fscannername);

        TVFscannerSentence = (TextView) findViewById(R.id.tv_fscanner_sentence);
        TVFscannerSentence.setText(""+FingerPrintStarterActivity.fscannerSentence);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            final Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TOP brings up an existing MainActivity and finishes the screens above it, so
            // back does not return to the scanner; the key event is still passed to super
            // afterwards.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
