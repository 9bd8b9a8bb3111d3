/*
 * Starts with only the start button showing in a full-screen window without a title. One tap swaps
 * the button for the picture and starts the scream, which MediaPlayer.create already prepared in
 * onCreate, so the tap only has to start it.
 */
package com.calnedex.prankcollection.horror;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.calnedex.prankcollection.R;

/**
 * Full-screen horror prank: the button reveals the hidden horror picture and plays a scream.
 */
public class HorrorStartActi extends AppCompatActivity implements View.OnClickListener {

    ImageView imgHorror;
    Button btnStart;
    MediaPlayer mpScream;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.acti_horror);

        imgHorror = (ImageView) findViewById(R.id.img_horror);
        // Invisible rather than gone, so the picture keeps its place in the layout and appears
        // right there on the tap.
        imgHorror.setVisibility(View.INVISIBLE);

        btnStart = (Button) findViewById(R.id.btn_horror_start);
        btnStart.setOnClickListener(this);

        mpScream = MediaPlayer.create(this, R.raw.scream);
    }

    @Override
    public void onClick(View v) {
        imgHorror.setVisibility(View.VISIBLE);
        // Gone takes the button out of both layout and input, so the prank runs only once per
        // screen.
        btnStart.setVisibility(View.GONE);
        mpScream.start();
    }
}
