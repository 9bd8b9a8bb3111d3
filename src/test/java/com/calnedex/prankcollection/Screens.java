package com.calnedex.prankcollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives the app's screens the way a user and Android do: taps, and the screens they start.
 */
public final class Screens {

    /**
     * These lists are static and so outlive a test, which is why recordClips() empties both.
     */
    private static final List<ShadowMediaPlayer> clips = new ArrayList<>();
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private Screens() {
    }

    /** Gives every clip the app creates a length, as a phone would, and keeps track of them. */
    public static void recordClips() {
        clips.clear();
        opened.clear();
        // Every source is 100 ms long and prepares with no delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // This records every MediaPlayer the app creates, whichever screen makes it.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> clips.add(shadow));
    }

    /** From now on the clips made so far refuse, as a phone's do, a call their state does not allow. */
    public static void strictClips() {
        for (ShadowMediaPlayer clip : clips) {
            // Without this, the shadow lets such calls through.
            clip.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        }
    }

    /** The raw resources of the clips that are playing now. */
    public static List<Integer> playing() {
        List<Integer> playing = new ArrayList<>();
        for (ShadowMediaPlayer clip : clips) {
            // Paused or completed clips are not counted.
            if (clip.getState() == ShadowMediaPlayer.State.STARTED) {
                playing.add(clip.getSourceResId());
            }
        }
        return playing;
    }

    /** Whether the app created clips and has released every one of them. */
    public static boolean allReleased() {
        for (ShadowMediaPlayer clip : clips) {
            if (clip.getState() != ShadowMediaPlayer.State.END) {
                return false;
            }
        }
        // No clips at all gives false, so a screen that made none cannot pass.
        return !clips.isEmpty();
    }

    public static void idle(long millis) {
        // This advances the main looper's clock and runs whatever falls due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps a view a while after the last tap, so the screens' one-second guard lets it through. */
    public static void tap(View view) {
        idle(1100);
        view.performClick();
        // This runs what the click posted right away.
        idle(0);
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    public static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // A single event at (1, 1), with down time and event time both now.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
        idle(0);
    }

    public static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Creates the screen that the last one started, as Android does, and checks its class. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // Taking the intent removes it, so each started screen is checked only once.
        return open(shadowOf(from).getNextStartedActivity(), type);
    }

    /** Like next, for a screen that a delay thread starts: waits up to the given seconds for it. */
    public static <T extends Activity> T await(Activity from, Class<T> type, int seconds) throws InterruptedException {
        Intent started = null;
        // This polls every 100 ms of real time, so 3 seconds gives 30 tries.
        for (int i = 0; started == null && i < seconds * 10; i++) {
            Thread.sleep(100);
            started = shadowOf(from).getNextStartedActivity();
        }
        return open(started, type);
    }

    public static <T extends Activity> T open(Intent intent, Class<T> type) {
        assertNotNull("no screen was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        // The controller is kept for pauseOpened().
        opened.add(screen);
        return screen.get();
    }

    /** Pauses the screens that open() created, as leaving them would, so the clap charger stops listening. */
    public static void pauseOpened() {
        for (ActivityController<?> screen : opened) {
            // Screens are paused only and are not destroyed.
            screen.pause();
        }
        opened.clear();
    }
}
