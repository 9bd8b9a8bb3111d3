package com.calnedex.prankcollection.CameraFart;

import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;

import com.calnedex.prankcollection.R;

import java.io.IOException;

/**
 * Camera preview whose shutter plays the next fart clip and takes the picture.
 */
public class CameraActivity extends AppCompatActivity implements SurfaceHolder.Callback, View.OnClickListener {

    SurfaceView CameraPreview;
    Button BtnShutter;
    Camera camera;
    /**
     * Four clips, each created once per screen and reused, played in turn.
     */
    MediaPlayer[] fartClips;

    /**
     * Index of the next clip to play, cycles 0..3.
     */
    private int state = 0;

    /**
     * The preview can only start once the surface exists and the camera is open.
     */
    private boolean surfaceReady = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_camera);

        CameraPreview = (SurfaceView) findViewById(R.id.camera_preview);
        CameraPreview.getHolder().addCallback(this);

        BtnShutter = (Button) findViewById(R.id.btn_shutter);
        BtnShutter.setOnClickListener(this);

        fartClips = new MediaPlayer[]{
                MediaPlayer.create(this, R.raw.fart_sound_a),
                MediaPlayer.create(this, R.raw.fart_sound_b),
                MediaPlayer.create(this, R.raw.fart_sound_c),
                MediaPlayer.create(this, R.raw.fart_sound_d)};
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opened on every resume and released on every pause, so the camera is held only while
        // this screen is shown.
        camera = Camera.open();
        // If the surface outlived the pause, surfaceCreated does not fire again, so the preview
        // starts here.
        if (surfaceReady) {
            startPreview();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        camera.release();
        // Cleared so that surfaceCreated does not start a preview on a released camera.
        camera = null;
    }

    /**
     * Needs an open camera and an existing surface. A failure to attach the surface is only logged
     * and leaves no preview.
     */
    private void startPreview() {
        try {
            camera.setPreviewDisplay(CameraPreview.getHolder());
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        // The surface may come before or after onResume opens the camera, and whichever comes
        // second starts the preview.
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
    }

    @Override
    public void onClick(View v) {
        fartClips[state].start();
        // Advances after starting, so presses play a, b, c, d, then a again.
        state = (state + 1) % fartClips.length;
        // Taking a picture stops the preview, so it is started again once the picture is taken.
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera taken) {
                taken.startPreview();
            }
        });
    }

    //for navigation of back button on action bar
    @Override
    public boolean onSupportNavigateUp() {
        super.onBackPressed();
        return true;
    }
}
