/*
 * Drives CameraActivity under Robolectric through create, resume, two shutter taps and pause, and
 * checks the preview, the order of the clips and the release of the camera.
 */
package com.calnedex.prankcollection.CameraFart;

import static com.calnedex.prankcollection.Screens.playing;
import static com.calnedex.prankcollection.Screens.tap;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.calnedex.prankcollection.R;
import com.calnedex.prankcollection.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    @Test
    public void shutterPlaysTheNextFartAndThePreviewGoesOnUntilPause() {
        Screens.recordClips();
        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class).setup();
        CameraActivity screen = controller.get();
        SurfaceHolder holder = screen.CameraPreview.getHolder();
        // No surface appears on its own here, so the test calls surfaceCreated on every registered
        // callback; the camera is already open from onResume, so CameraActivity starts the preview
        // at once.
        for (SurfaceHolder.Callback callback : shadowOf(screen.CameraPreview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // Kept in a local because onPause sets the activity's field to null before the release
        // check.
        Camera camera = screen.camera;
        assertTrue(shadowOf(camera).isPreviewing());

        tap(screen, R.id.btn_shutter);
        assertEquals(singletonList(R.raw.fart_sound_a), playing());
        tap(screen, R.id.btn_shutter);
        assertEquals(singletonList(R.raw.fart_sound_b), playing());
        // The picture callback restarts the preview, so it is running again after each shot.
        assertTrue(shadowOf(camera).isPreviewing());

        controller.pause();
        assertTrue(shadowOf(camera).isReleased());
    }
}
