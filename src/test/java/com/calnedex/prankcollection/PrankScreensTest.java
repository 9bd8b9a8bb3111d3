/*
 * Robolectric tests of individual prank screens: their sounds, delayed results, touch handling,
 * the dialer, the color-damage widget and the microphone-driven clap charger. Sound checks depend
 * on Screens.recordClips in setUp, which records each MediaPlayer shadow created afterwards, so
 * playing() lists the raw clips in STARTED state. Time moves only by idling the main looper, and
 * Screens.tap idles 1100 ms first to pass the screens' one-second guard. The clap-charger tests
 * feed audio through ShadowAudioRecord and wait on a latch for the screen's reading thread.
 */
package com.calnedex.prankcollection;

import static com.calnedex.prankcollection.Screens.idle;
import static com.calnedex.prankcollection.Screens.open;
import static com.calnedex.prankcollection.Screens.playing;
import static com.calnedex.prankcollection.Screens.start;
import static com.calnedex.prankcollection.Screens.tap;
import static com.calnedex.prankcollection.Screens.touch;
import static java.util.Collections.emptyList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.calnedex.prankcollection.CCharger.ClapChargerActivity;
import com.calnedex.prankcollection.FartDailer.DailerFartActivity;
import com.calnedex.prankcollection.cockrch.CockroachStartActi;
import com.calnedex.prankcollection.colordamage.ColorDamageActivity;
import com.calnedex.prankcollection.colordamage.ColorDamageStarterActivity;
import com.calnedex.prankcollection.colordamage.ColorDamageWidgetMain;
import com.calnedex.prankcollection.horror.HorrorStartActi;
import com.calnedex.prankcollection.screencracked.ScreenCrackedActivity;
import com.calnedex.prankcollection.stoptouch.StopTouchStarterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PrankScreensTest {

    @Before
    public void setUp() {
        Screens.recordClips();
    }

    @Test
    public void fartButtonPlaysTheFourClipsInTurnAndClosingReleasesThem() {
        ActivityController<FartActivity> fart = Robolectric.buildActivity(FartActivity.class).setup();
        // Five taps over four clips: the fifth expects fart_sound_a again, so the cycle wraps
        // after d. Each time exactly one clip is playing, so the previous one must no longer be
        // STARTED.
        for (int clip : new int[]{R.raw.fart_sound_a, R.raw.fart_sound_b, R.raw.fart_sound_c, R.raw.fart_sound_d, R.raw.fart_sound_a}) {
            tap(fart.get(), R.id.btn_fart_short);
            assertEquals(singletonList(clip), playing());
        }
        // allReleased needs each recorded player in END state and at least one player recorded.
        fart.pause().stop().destroy();
        assertTrue(Screens.allReleased());
    }

    @Test
    public void scissorButtonsPlayTheirOwnClips() {
        ScissorActivity scissor = start(ScissorActivity.class);
        tap(scissor, R.id.btn_scissor_a);
        assertEquals(singletonList(R.raw.scissor_sound_a), playing());
        tap(scissor, R.id.btn_scissor_b);
        assertEquals(singletonList(R.raw.scissor_sound_b), playing());
    }

    @Test
    public void applauseButtonPlaysApplauseAlsoAfterComingBackAndClosingReleasesIt() {
        ActivityController<ApplauseActivity> applause = Robolectric.buildActivity(ApplauseActivity.class).setup();
        // Strict mode starts after setup, so players made so far reject calls their state does not
        // allow, as a device's do; a start on a player in the wrong state then does not reach
        // STARTED.
        Screens.strictClips();
        tap(applause.get(), R.id.btn_applause);
        assertEquals(singletonList(R.raw.applause_a), playing());
        // Leaving and returning must stop the sound, and the next tap must still play it. That
        // fails if the screen reuses a player left in a state that cannot start.
        applause.pause().stop().restart().start().resume();
        assertEquals(emptyList(), playing());
        tap(applause.get(), R.id.btn_applause);
        assertEquals(singletonList(R.raw.applause_a), playing());
        applause.pause().stop().destroy();
        assertTrue(Screens.allReleased());
    }

    @Test
    public void weightMachineShowsANumberFromOneToHundredAfterThreeSeconds() {
        WeightMachineActivity machine = start(WeightMachineActivity.class);
        TextView weight = (TextView) machine.findViewById(R.id.tv_show_weight);
        tap(machine, R.id.btn_calculate_weight);
        // At 2900 ms after the tap nothing is shown yet; 200 ms more passes the three-second mark,
        // 3100 ms in total.
        idle(2900);
        assertEquals("", weight.getText().toString());
        idle(200);
        int shown = Integer.parseInt(weight.getText().toString());
        // The number is random, so only the range 1 to 100 inclusive is checked.
        assertTrue(shown >= 1 && shown <= 100);
        assertEquals("Calculated", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingTheWeightMachineWhileItWeighsStopsTheWeighing() {
        ActivityController<WeightMachineActivity> machine = Robolectric.buildActivity(WeightMachineActivity.class).setup();
        tap(machine.get(), R.id.btn_calculate_weight);
        // The dialog shown by the tap is captured before the screen is torn down.
        Dialog pleaseWait = ShadowDialog.getLatestDialog();
        machine.pause().stop().destroy();
        assertFalse(pleaseWait.isShowing());
        // Idling past three seconds after teardown shows that the delayed result never runs,
        // because no toast appears.
        idle(3100);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cockroachAppearsWithAVibrationWhenTheHandIsTapped() {
        CockroachStartActi screen = start(CockroachStartActi.class);
        View cockroach = screen.findViewById(R.id.img_cockroach);
        assertEquals(View.INVISIBLE, cockroach.getVisibility());
        tap(screen, R.id.btn_hand);
        assertEquals(View.VISIBLE, cockroach.getVisibility());
        Vibrator vibrator = (Vibrator) screen.getSystemService(Context.VIBRATOR_SERVICE);
        // The tap must start a 1000 ms vibration.
        assertEquals(1000, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void horrorButtonRevealsThePictureWithAScream() {
        HorrorStartActi horror = start(HorrorStartActi.class);
        View picture = horror.findViewById(R.id.img_horror);
        assertEquals(View.INVISIBLE, picture.getVisibility());
        tap(horror, R.id.btn_horror_start);
        assertEquals(View.VISIBLE, picture.getVisibility());
        assertEquals(singletonList(R.raw.scream), playing());
    }

    @Test
    public void firstTouchCracksTheScreenOnce() {
        ScreenCrackedActivity screen = start(ScreenCrackedActivity.class);
        View glass = screen.findViewById(R.id.img_screen_cracked);
        assertEquals(View.INVISIBLE, glass.getVisibility());
        // The touch goes to the layout, not to the hidden glass image.
        touch(screen.findViewById(R.id.layout_screen_cracked), MotionEvent.ACTION_DOWN);
        assertEquals(View.VISIBLE, glass.getVisibility());
        assertEquals(singletonList(R.raw.glass_crack), playing());

        // recordClips gives each clip a 100 ms length, so the first crack sound has ended by now;
        // an empty list after the next touch means that touch started nothing.
        idle(1000);
        touch(screen.findViewById(R.id.layout_screen_cracked), MotionEvent.ACTION_DOWN);
        assertEquals(emptyList(), playing());
    }

    @Test
    public void everyTouchOnStopTouchWarns() {
        StopTouchStarterActivity screen = start(StopTouchStarterActivity.class);
        View warning = screen.findViewById(R.id.tv_stop_touch_warning);
        assertEquals(View.INVISIBLE, warning.getVisibility());
        // Two rounds; each 1000 ms idle lets the previous 100 ms warning clip end, so the second
        // round shows that the warning was played again.
        for (int i = 0; i < 2; i++) {
            idle(1000);
            touch(screen.findViewById(R.id.layout_stop_touch), MotionEvent.ACTION_DOWN);
            assertEquals(View.VISIBLE, warning.getVisibility());
            assertEquals(singletonList(R.raw.stop_touch_warning), playing());
        }
    }

    @Test
    public void dialerKeysDialAndPlayFartsInTurn() {
        DailerFartActivity dialer = start(DailerFartActivity.class);
        View pad = dialer.findViewById(R.id.dial_pad);
        // clips and keys are parallel arrays: key i must play clip i, so the clips go a, b, c
        // whichever keys are pressed.
        int[] clips = {R.raw.fart_sound_a, R.raw.fart_sound_b, R.raw.fart_sound_c};
        String[] keys = {"1", "2", "#"};
        for (int i = 0; i < keys.length; i++) {
            tap(key(pad, keys[i]));
            assertEquals(singletonList(clips[i]), playing());
        }
        // The dial number collects the key labels in order, # included.
        assertEquals("12#", Screens.text(dialer, R.id.tv_dial_number));
    }

    /**
     * findViewsWithText matches text case-insensitively and by containment, so a label must be
     * unique in the pad or the first match in tree order is used; a label that is absent makes
     * get(0) throw IndexOutOfBoundsException.
     */
    private static View key(View pad, String label) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        pad.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    @Test
    public void colorDamageStarterTellsToAddTheWidgetWhichOpensTheScreen() {
        tap(start(ColorDamageStarterActivity.class), R.id.btn_tell_color_damag_widget);
        // The toast is identified by its custom layout's root id.
        assertEquals(R.id.custom_toast_layout_hand_widget, ShadowToast.getLatestToast().getView().getId());

        Context app = RuntimeEnvironment.getApplication();
        // This checks that the manifest registers ColorDamageWidgetMain as the first receiver in
        // the app's package for widget update broadcasts.
        Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName());
        assertEquals(ColorDamageWidgetMain.class.getName(),
                app.getPackageManager().queryBroadcastReceivers(update, 0).get(0).activityInfo.name);

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // createWidget builds the provider and inflates the given layout for a new widget id;
        // clicking the button then fires whatever the provider set on it.
        int widget = widgets.createWidget(ColorDamageWidgetMain.class, R.layout.widget_view_color_damage);
        widgets.getViewFor(widget).findViewById(R.id.btn_widget_color_damage).performClick();
        // The widget launch is recorded on the application, because no activity started it.
        open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), ColorDamageActivity.class);
    }

    @Test
    public void clapsChargeTheBatteryAndQuietDoesNot() throws InterruptedException {
        // The sequence ends with a 0 so that the last read is quiet, as chargeAfter requires
        // before it reads the level.
        assertEquals("20 %", chargeAfter(0, 30000, 30000, 0, 200, -30000, 0));
    }

    @Test
    public void chargeStopsAtHundredPercent() throws InterruptedException {
        // 24 reads with 30000 at each even index give twelve claps, each followed by a silent
        // read; index 23 is the final quiet read.
        int[] claps = new int[24];
        for (int i = 0; i < claps.length; i += 2) {
            claps[i] = 30000;
        }
        assertEquals("100 %", chargeAfter(claps));
    }

    /**
     * Feeds the microphone one read per given peak, then silence, and reads the shown level. The
     * last read is quiet, so every clap before it has been handed to the screen once it is read.
     */
    private static String chargeAfter(int... peaks) throws InterruptedException {
        // The latch starts at the number of peaks; each read hands out one peak and counts down
        // once.
        CountDownLatch heard = new CountDownLatch(peaks.length);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] samples, int offset, int size, boolean blocking) {
                // Every read is all zeros except one sample in the middle of the requested range.
                java.util.Arrays.fill(samples, offset, offset + size, (short) 0);
                // Reads run on the screen's own thread; holding the latch's lock keeps the index
                // computed from getCount and the countDown together.
                synchronized (heard) {
                    if (heard.getCount() > 0) {
                        // Index is peaks.length minus the remaining count: with 7 peaks, count 7
                        // gives index 0 and count 1 gives index 6.
                        samples[offset + size / 2] = (short) peaks[(int) (peaks.length - heard.getCount())];
                        heard.countDown();
                    }
                }
                // The full size is reported even after the peaks run out, so the reading loop
                // keeps getting silence.
                return size;
            }
        });
        ActivityController<ClapChargerActivity> charger = Robolectric.buildActivity(ClapChargerActivity.class).setup();
        // Waits up to five seconds for every peak to be read; a timeout makes await return false
        // and fails the test.
        assertTrue(heard.await(5, TimeUnit.SECONDS));
        // Runs main-looper tasks the reading thread posted, so the shown level is up to date
        // before it is read.
        idle(0);
        // This screen is not in Screens' opened list, so it is paused here to make the charger
        // stop listening, as pauseOpened does for opened screens.
        charger.pause();
        return ((TextView) charger.get().findViewById(R.id.tv_charge_level)).getText().toString();
    }
}
