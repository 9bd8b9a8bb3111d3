/*
 * Runs the delayed pranks from their start screens: the fake call, the nuts message, the pistol
 * and the machine gun. Each test fills in or switches its start screen, follows the screens that
 * open at once with next, and uses await for the screen that a delay switch schedules. recordClips
 * runs before every test, so playing can be compared with lists of raw clip ids.
 */
package com.calnedex.prankcollection;

import static com.calnedex.prankcollection.Screens.await;
import static com.calnedex.prankcollection.Screens.next;
import static com.calnedex.prankcollection.Screens.playing;
import static com.calnedex.prankcollection.Screens.start;
import static com.calnedex.prankcollection.Screens.tap;
import static com.calnedex.prankcollection.Screens.text;
import static com.calnedex.prankcollection.Screens.type;
import static java.util.Collections.nCopies;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.Context;
import android.os.Vibrator;
import android.widget.CheckBox;
import android.widget.Switch;

import com.calnedex.prankcollection.MachineGun.MachinGunWaitActivity;
import com.calnedex.prankcollection.MachineGun.MachineGunSoundActi;
import com.calnedex.prankcollection.MachineGun.MachineGunStartActi;
import com.calnedex.prankcollection.Nuts.MsgReadingActivity;
import com.calnedex.prankcollection.Nuts.MsgReadingStarterActivity;
import com.calnedex.prankcollection.Nuts.MsgReadingWaitActivity;
import com.calnedex.prankcollection.Pistol.PistolSoundActi;
import com.calnedex.prankcollection.Pistol.PistolStartActi;
import com.calnedex.prankcollection.Pistol.PistolWaitActivity;
import com.calnedex.prankcollection.fakecall.FakeCallActivity;
import com.calnedex.prankcollection.fakecall.FakeCallAttendActiviy;
import com.calnedex.prankcollection.fakecall.FakeCallWaitActivity;
import com.calnedex.prankcollection.fakecall.StarterFakeCallActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The pranks that start their next screen after a delay, run from their start screens.
 */
@RunWith(RobolectricTestRunner.class)
public class DelayedPranksTest {

    @Before
    public void setUp() {
        Screens.recordClips();
    }

    /**
     * Checking the switch is enough to start the delay: the tests expect the wait screen to open
     * right after it.
     */
    private static void switchOn(Activity screen, int id) {
        ((Switch) screen.findViewById(id)).setChecked(true);
    }

    @Test
    public void fakeCallInstructionsCanBeSkippedFromThenOn() {
        start(StarterFakeCallActivity.class);
        AlertDialog instructions = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(instructions.isShowing());
        ((CheckBox) instructions.findViewById(R.id.skip_fakecall)).setChecked(true);
        tap(instructions.getButton(DialogInterface.BUTTON_POSITIVE));

        // Ticking the skip box before accepting should keep the dialog from showing on later
        // starts; the latest dialog is still the same object, so none was built on the second
        // start.
        start(StarterFakeCallActivity.class);
        assertSame(instructions, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void fakeCallInstructionsShowAgainUnlessTicked() {
        start(StarterFakeCallActivity.class);
        AlertDialog instructions = ShadowAlertDialog.getLatestAlertDialog();
        tap(instructions.getButton(DialogInterface.BUTTON_NEGATIVE));

        // Declining without ticking keeps the instructions on, so the second start builds a new
        // dialog.
        start(StarterFakeCallActivity.class);
        assertNotSame(instructions, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void fakeCallRingsAfterTheDelayAndCanBeAttendedAndCut() throws InterruptedException {
        StarterFakeCallActivity starter = start(StarterFakeCallActivity.class);
        type(starter, R.id.fcaller_name_edittxt, "Mom");
        type(starter, R.id.fcaller_phone_edittxt, "555 0100");
        // The details are saved with the save button, which answers with a toast, before the delay
        // is chosen.
        tap(starter, R.id.btn_save_fcaller_detail);
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());

        switchOn(starter, R.id.myswitch_fiveseconds);
        // With the five-second switch on, the wait screen opens at once and the ringing screen
        // only after the delay, so the ringing screen is awaited rather than taken with next.
        next(starter, FakeCallWaitActivity.class);
        FakeCallActivity ringing = await(starter, FakeCallActivity.class, 7);
        assertEquals("Mom", text(ringing, R.id.tv_fcaller_name));
        assertEquals("555 0100", text(ringing, R.id.tv_fcaller_phone));
        // Back on the ringing screen only shows a toast, and the screen stays for the attend tap
        // below.
        ringing.onBackPressed();
        assertEquals("Cut the call to go back", ShadowToast.getTextOfLatestToast());

        tap(ringing, R.id.btn_attend_call);
        FakeCallAttendActiviy call = next(ringing, FakeCallAttendActiviy.class);
        assertEquals("Mom", text(call, R.id.tv_fcaller_attend_name));
        tap(call, R.id.btn_stop_call_attended);
        Intent back = shadowOf(call).getNextStartedActivity();
        assertEquals(StarterFakeCallActivity.class.getName(), back.getComponent().getClassName());
        // Cutting the attended call goes back to the starter with FLAG_ACTIVITY_CLEAR_TOP, so a
        // starter already on the task is brought forward and the call screens above it are
        // finished.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void fakeCallNowRingsAtOnceAndCutGoesBack() {
        StarterFakeCallActivity starter = start(StarterFakeCallActivity.class);
        type(starter, R.id.fcaller_name_edittxt, "Boss");
        // The call-now button skips the delay, so the ringing screen is the very next one and next
        // is enough.
        tap(starter, R.id.btn_starter_fake_call);
        FakeCallActivity ringing = next(starter, FakeCallActivity.class);
        assertEquals("Boss", text(ringing, R.id.tv_fcaller_name));
        tap(ringing, R.id.btn_stop_call);
        assertEquals(StarterFakeCallActivity.class.getName(),
                shadowOf(ringing).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void msgReadingCallsTheNamedPersonANutAfterTheDelay() throws InterruptedException {
        MsgReadingStarterActivity starter = start(MsgReadingStarterActivity.class);
        type(starter, R.id.nuts_name_edittxt, "Sam");
        switchOn(starter, R.id.switch_fivescnds_scarytimmer);
        next(starter, MsgReadingWaitActivity.class);
        MsgReadingActivity reading = await(starter, MsgReadingActivity.class, 7);
        assertEquals("You are a nuts Sam", text(reading, R.id.nuts_textview));
        // The delayed message screen also vibrates, and the length the shadow records must be 1000
        // ms.
        Vibrator vibrator = (Vibrator) reading.getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(1000, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void pistolFiresOverlappingShotsAndShootsAfterTheDelay() throws InterruptedException {
        PistolStartActi pistol = start(PistolStartActi.class);
        // Checks the quick-tap rule on the pistol button first; see assertFourPlayersInTurn.
        assertFourPlayersInTurn(pistol.findViewById(R.id.btn_gun_soundii), R.raw.pistolsound);

        switchOn(pistol, R.id.sec5_pistol);
        next(pistol, PistolWaitActivity.class);
        PistolSoundActi shot = await(pistol, PistolSoundActi.class, 7);
        // Only the delayed shot's clip is expected to be playing at this point.
        assertEquals(singletonList(R.raw.pistolsound), playing());
        tap(shot, R.id.btn_bk_pistol);
        next(shot, PistolStartActi.class);
    }

    @Test
    public void machineGunFiresOverlappingBurstsAndFiresAfterTheDelay() throws InterruptedException {
        MachineGunStartActi gun = start(MachineGunStartActi.class);
        assertFourPlayersInTurn(gun.findViewById(R.id.btn_machingun_sound), R.raw.machine_gun);

        switchOn(gun, R.id.sec5_machinegun);
        next(gun, MachinGunWaitActivity.class);
        MachineGunSoundActi burst = await(gun, MachineGunSoundActi.class, 7);
        assertEquals(singletonList(R.raw.machine_gun), playing());
        tap(burst, R.id.btn_bk_machinegun);
        next(burst, MachineGunStartActi.class);
    }

    @Test
    public void turningTheDelaySwitchOffCancelsTheScreenItWouldOpen() throws InterruptedException {
        // Each row pairs a start screen with one of its delay switches, so the same cancel check
        // runs on three pranks and on switches of different lengths.
        Object[][] delays = {
                {MsgReadingStarterActivity.class, R.id.switch_tenscnds_scarytimmer},
                {PistolStartActi.class, R.id.sec5_pistol},
                {MachineGunStartActi.class, R.id.sec15_machinegun}};
        for (Object[] delay : delays) {
            @SuppressWarnings("unchecked")
            Activity starter = start((Class<? extends Activity>) delay[0]);
            switchOn(starter, (Integer) delay[1]);
            // Takes off the queue the wait screen that switching on started, so the check below
            // sees only what comes later.
            shadowOf(starter).getNextStartedActivity();
            ((Switch) starter.findViewById((Integer) delay[1])).setChecked(false);
            // Real time passes here, which gives the starter's delay thread a chance to run after
            // the switch is turned off.
            Thread.sleep(500);
            assertNull(shadowOf(starter).getNextStartedActivity());
        }
    }

    /** Quick taps start the four players one after another, so up to four shots overlap. */
    private static void assertFourPlayersInTurn(android.view.View trigger, int clip) {
        // Taps 1 to 5 expect 1, 2, 3, 4 and again 4 copies of the clip: the fifth tap reuses a
        // player instead of adding one, so at most four shots overlap.
        for (int taps = 1; taps <= 5; taps++) {
            trigger.performClick();
            assertEquals(nCopies(Math.min(taps, 4), clip), playing());
        }
        // Moves the test clock on by 1000 ms before the caller goes on to the delay switch.
        Screens.idle(1000);
    }
}
