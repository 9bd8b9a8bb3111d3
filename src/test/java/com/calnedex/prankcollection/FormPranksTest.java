/*
 * Checks that what is typed into a prank's form turns up on the screen it opens, for the fake
 * messages and the finger scanner, and times the scanner's hold. Hold times are measured from the
 * press with SystemClock.uptimeMillis and advanced with idle, so the checks fall just before and
 * just after the three-second mark.
 */
package com.calnedex.prankcollection;

import static com.calnedex.prankcollection.Screens.idle;
import static com.calnedex.prankcollection.Screens.next;
import static com.calnedex.prankcollection.Screens.start;
import static com.calnedex.prankcollection.Screens.tap;
import static com.calnedex.prankcollection.Screens.text;
import static com.calnedex.prankcollection.Screens.touch;
import static com.calnedex.prankcollection.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.calnedex.prankcollection.fakemsgs.FakeMessagesActivity;
import com.calnedex.prankcollection.fakemsgs.FakeMessagesStarterActivity;
import com.calnedex.prankcollection.fingerscanner.FingerPrintActivity;
import com.calnedex.prankcollection.fingerscanner.FingerPrintDetailActivity;
import com.calnedex.prankcollection.fingerscanner.FingerPrintStarterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The pranks whose form fills the screen that follows.
 */
@RunWith(RobolectricTestRunner.class)
public class FormPranksTest {

    @Test
    public void fakeMessagesShowTheTwelveFieldsAndAPickedPicture() {
        // The two arrays are parallel: field i gets the text "field " + i and must appear in
        // shown[i], so their order pairs each form field with the view that shows it.
        int[] fields = {R.id.fmsgs_name_edittxt, R.id.fmsgs_phone_edittxt,
                R.id.sms_senda_edittxt, R.id.sms_sendb_edittxt, R.id.sms_sendc_edittxt, R.id.sms_sendd_edittxt, R.id.sms_sende_edittxt,
                R.id.sms_rcva_edittxt, R.id.sms_rcvb_edittxt, R.id.sms_rcvc_edittxt, R.id.sms_rcvd_edittxt, R.id.sms_rcve_edittxt};
        int[] shown = {R.id.tv_fmsger_name, R.id.tv_fmsger_phone,
                R.id.tv_sms_sent_a, R.id.tv_sms_send_b, R.id.tv_sms_sent_c, R.id.tv_sms_sent_d, R.id.tv_sms_sent_e,
                R.id.tv_sms_rcv_a, R.id.tv_sms_rcv_b, R.id.tv_sms_rcv_c, R.id.tv_sms_rcv_d, R.id.tv_sms_rcv_e};
        FakeMessagesStarterActivity starter = start(FakeMessagesStarterActivity.class);
        for (int i = 0; i < fields.length; i++) {
            type(starter, fields[i], "field " + i);
        }
        tap(starter, R.id.btn_start_fake_msgs_acti);
        FakeMessagesActivity messages = next(starter, FakeMessagesActivity.class);
        for (int i = 0; i < shown.length; i++) {
            assertEquals("field " + i, text(messages, shown[i]));
        }

        tap(messages, R.id.imgViewmsgs);
        // The picture is chosen through a pick intent started for a result, so the test reads that
        // intent and answers it itself.
        Intent pick = shadowOf(messages).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Bitmap picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // The first answer carries the bitmap itself in the data extra, and that same bitmap
        // object must end up in the contact picture.
        shadowOf(messages).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        ImageView contact = (ImageView) messages.findViewById(R.id.imgViewmsgs);
        assertSame(picture, ((BitmapDrawable) contact.getDrawable()).getBitmap());

        // Pickers that hand back only the chosen picture's address: the screen shows that picture.
        Uri chosen = Uri.parse("content://picker.example/images/7");
        // A stream is registered for the address, so the screen has a real picture to decode from
        // it.
        shadowOf(messages.getContentResolver()).registerInputStream(chosen,
                messages.getResources().openRawResource(R.drawable.ic_profile));
        shadowOf(messages).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(chosen));
        // A different bitmap now shows, so the screen read the address instead of keeping the old
        // picture.
        assertNotSame(picture, ((BitmapDrawable) contact.getDrawable()).getBitmap());
    }

    @Test
    public void fingerScannerRevealsTheSavedTextAfterAThreeSecondHoldAndBackGoesHome() {
        FingerPrintStarterActivity starter = start(FingerPrintStarterActivity.class);
        type(starter, R.id.fscanner_name_edittxt, "Alex");
        type(starter, R.id.fscanner_sentence_edittxt, "You snore");
        tap(starter, R.id.btn_save_fscanner_detail);
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        tap(starter, R.id.btn_start_fingerscanner);
        FingerPrintActivity scanner = next(starter, FingerPrintActivity.class);

        // Animation frames move the test clock on as well, so the hold is timed from the press.
        long pressed = SystemClock.uptimeMillis();
        touch(scanner.findViewById(R.id.btn_finger_scanner), MotionEvent.ACTION_DOWN);
        // Runs the clock to 2900 ms after the press, whatever the frames used already; peek leaves
        // the queue as it is, and nothing may have started yet.
        idle(pressed + 2900 - SystemClock.uptimeMillis());
        assertNull(shadowOf(scanner).peekNextStartedActivity());
        // 200 ms more reaches 3100 ms, past the three-second hold, so the detail screen must open
        // now.
        idle(200);
        FingerPrintDetailActivity detail = next(scanner, FingerPrintDetailActivity.class);
        assertEquals("Hey! Alex", text(detail, R.id.tv_fscanner_name));
        assertEquals("You snore", text(detail, R.id.tv_fscanner_sentence));

        // Back on the detail screen goes to the main screen and finishes the detail screen,
        // instead of returning to the scanner.
        detail.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent home = shadowOf(detail).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void liftingTheFingerEarlyStopsTheScan() {
        FingerPrintActivity scanner = start(FingerPrintActivity.class);
        touch(scanner.findViewById(R.id.btn_finger_scanner), MotionEvent.ACTION_DOWN);
        idle(1000);
        // Lifting at 1000 ms and then waiting 3000 ms more, 4000 ms after the press, must still
        // open nothing: the lift cancels the scan.
        touch(scanner.findViewById(R.id.btn_finger_scanner), MotionEvent.ACTION_UP);
        idle(3000);
        assertNull(shadowOf(scanner).peekNextStartedActivity());
    }

    @Test
    public void pressingAgainTimesTheHoldFromTheNewPressAndOpensTheResultOnce() {
        FingerPrintActivity scanner = start(FingerPrintActivity.class);
        touch(scanner.findViewById(R.id.btn_finger_scanner), MotionEvent.ACTION_DOWN);
        // A press and a lift come first, then the timed press: the hold must count from the second
        // press.
        touch(scanner.findViewById(R.id.btn_finger_scanner), MotionEvent.ACTION_UP);
        long pressed = SystemClock.uptimeMillis();
        touch(scanner.findViewById(R.id.btn_finger_scanner), MotionEvent.ACTION_DOWN);
        idle(pressed + 2900 - SystemClock.uptimeMillis());
        assertNull(shadowOf(scanner).peekNextStartedActivity());
        idle(200);
        next(scanner, FingerPrintDetailActivity.class);
        // Another 3000 ms, long past when a scan from the first press would have ended, must bring
        // no second detail screen.
        idle(3000);
        assertNull(shadowOf(scanner).peekNextStartedActivity());
    }
}
