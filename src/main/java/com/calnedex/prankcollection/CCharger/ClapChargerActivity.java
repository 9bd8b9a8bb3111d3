package com.calnedex.prankcollection.CCharger;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.calnedex.prankcollection.R;

/**
 * Listens to the microphone while shown; each clap raises the shown charge level by 10 %, up to
 * 100 %.
 */
public class ClapChargerActivity extends AppCompatActivity {

    /**
     * The rate, mono channel and 16-bit format must match between the buffer size and the
     * recorder.
     */
    private static final int SAMPLE_RATE = 8000;

    /**
     * A sample louder than this counts as a clap; speech and room noise stay well below it.
     */
    private static final int CLAP_AMPLITUDE = 20000;

    TextView TvChargeLevel;
    private int chargeLevel = 0;
    private final Handler handler = new Handler();

    /**
     * The thread that reads the microphone; it stops once it is no longer this field's value.
     */
    private volatile Thread listener;

    /**
     * Posted from the listener thread so that the level and the text view change only on the main
     * thread.
     */
    private final Runnable chargeStep = new Runnable() {
        @Override
        public void run() {
            chargeLevel = Math.min(100, chargeLevel + 10);
            showChargeLevel();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_clap_charger);

        TvChargeLevel = (TextView) findViewById(R.id.tv_charge_level);
        showChargeLevel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new thread starts on each resume. An older one sees the field no longer holds it and
        // ends after its current read.
        listener = new Thread() {
            @Override
            public void run() {
                int size = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT);
                AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                        AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
                recorder.startRecording();
                short[] samples = new short[size];
                boolean wasLoud = false;
                while (listener == this) {
                    // read returns how many samples it filled, and only those are checked. A
                    // negative error count counts as quiet.
                    boolean loud = hasPeak(samples, recorder.read(samples, 0, samples.length));
                    // A clap lasts longer than one read, so only a loud read after a quiet one
                    // counts as a new clap.
                    if (loud && !wasLoud) {
                        handler.post(chargeStep);
                    }
                    wasLoud = loud;
                }
                recorder.stop();
                recorder.release();
            }
        };
        listener.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the field tells the thread to stop, and the thread then stops and releases the
        // recorder itself.
        listener = null;
    }

    /**
     * Samples widen to int, so the absolute value of -32768 is 32768 and counts as loud. A count
     * of 0 or less gives false.
     */
    private static boolean hasPeak(short[] samples, int count) {
        for (int i = 0; i < count; i++) {
            if (Math.abs(samples[i]) > CLAP_AMPLITUDE) {
                return true;
            }
        }
        return false;
    }

    private void showChargeLevel() {
        TvChargeLevel.setText(chargeLevel + " %");
    }

    //for navigation of back button on action bar
    @Override
    public boolean onSupportNavigateUp() {
        super.onBackPressed();
        return true;
    }
}
