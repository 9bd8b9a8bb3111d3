/*
 * Robolectric tests of the home screen and the screens reached from it: the runtime permission
 * request, each button and toolbar menu item, and the intents they start. Each test builds
 * MainActivity through Screens.home() and acts on it with Screens.tap or the toolbar menu. It then
 * reads the shadow's next started intent, often creating that screen with Screens.next to act on
 * it in turn. setUp resets clip tracking and the opened-screen list before each test, and tearDown
 * pauses every screen that Screens.open created. The store-link tests add intent resolvers to the
 * shared application's package manager, so the screen under test either finds a store app or does
 * not.
 */
package com.calnedex.prankcollection;

import static com.calnedex.prankcollection.Screens.home;
import static com.calnedex.prankcollection.Screens.next;
import static com.calnedex.prankcollection.Screens.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.ViewGroup;

import com.calnedex.prankcollection.App.AppAD;
import com.calnedex.prankcollection.CCharger.ClapChargerActivity;
import com.calnedex.prankcollection.CCharger.PreClapChargActi;
import com.calnedex.prankcollection.CameraFart.CameraActivity;
import com.calnedex.prankcollection.CameraFart.PreFartCamActi;
import com.calnedex.prankcollection.FartDailer.DailerFartActivity;
import com.calnedex.prankcollection.FartDailer.PreFartDailActi;
import com.calnedex.prankcollection.MachineGun.MachineGunStartActi;
import com.calnedex.prankcollection.Nuts.MsgReadingStarterActivity;
import com.calnedex.prankcollection.Nuts.PreAngryMsgActi;
import com.calnedex.prankcollection.Pistol.PistolStartActi;
import com.calnedex.prankcollection.cockrch.CockroachStartActi;
import com.calnedex.prankcollection.colordamage.ColorDamageStarterActivity;
import com.calnedex.prankcollection.fakecall.PreFakeCallActi;
import com.calnedex.prankcollection.fakecall.StarterFakeCallActivity;
import com.calnedex.prankcollection.fakemsgs.FakeMessagesStarterActivity;
import com.calnedex.prankcollection.fakemsgs.PreFakeMsgActi;
import com.calnedex.prankcollection.fingerscanner.FingerPrintStarterActivity;
import com.calnedex.prankcollection.fingerscanner.PreFingerScanActi;
import com.calnedex.prankcollection.horror.HorrorStartActi;
import com.calnedex.prankcollection.screencracked.ScreenCrackedActivity;
import com.calnedex.prankcollection.stoptouch.StopTouchStarterActivity;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class HomeTest {

    /**
     * The market: URI a screen must open once an activity resolves it; assertOpensListing compares
     * getDataString against it exactly.
     */
    private static final String MARKET = "market://details?id=com.love.prank";
    /**
     * Web listing URI; it is also the exact text the share intent must carry.
     */
    private static final String WEB = "https://play.google.com/store/apps/details?id=com.love.prank";

    /**
     * Shared Robolectric application; permission grants and resolver entries made on it are seen
     * by every activity built later in the same test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Must run before any screen is built, since the create listener only records players made
        // after it is set.
        Screens.recordClips();
    }

    @After
    public void tearDown() {
        // Only screens built through Screens.open are paused here; screens from home() or
        // Robolectric.buildActivity directly are not in that list.
        Screens.pauseOpened();
    }

    @Test
    public void appStartsOnHomeScreenAndAsksForCameraAndAudioAtOnce() {
        // Robolectric builds the application class named in the manifest, so this checks that the
        // manifest declares AppAD.
        assertTrue(app instanceof AppAD);
        MainActivity home = home();
        // Both permissions go in one request, camera first; assertArrayEquals compares element by
        // element, so the order matters.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                shadowOf(home).getLastRequestedPermission().requestedPermissions);
        // Request code 2 is the value the home screen passes with the request; changing it on one
        // side only breaks this assertion.
        assertEquals(2, shadowOf(home).getLastRequestedPermission().requestCode);
        // The toolbar menu has four items; the tests below use action_share, action_rateus,
        // action_shareidea and action_instructions.
        assertEquals(4, toolbarMenu(home).size());
    }

    @Test
    public void asksOnlyForThePermissionsNotYetGranted() {
        // With camera already granted, a freshly built home screen requests only record audio.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO},
                shadowOf(home()).getLastRequestedPermission().requestedPermissions);

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Once both are granted, a new home screen requests nothing, so the shadow has no request
        // to return and gives null.
        assertNull(shadowOf(home()).getLastRequestedPermission());
    }

    @Test
    public void everyHomeButtonOpensItsScreen() {
        // Each row pairs a home button id with the activity class its tap must start.
        Object[][] buttons = {
                {R.id.btn_instructions, InstructionsActivity.class},
                {R.id.btn_store, StoreActivity.class},
                {R.id.btn_clap_charger, PreClapChargActi.class},
                {R.id.btn_fart_camera_acti, PreFartCamActi.class},
                {R.id.btn_fake_call, PreFakeCallActi.class},
                {R.id.btn_fake_msgs_acti, PreFakeMsgActi.class},
                {R.id.btn_horror, HorrorStartActi.class},
                {R.id.btn_cockroach, CockroachStartActi.class},
                {R.id.btn_msg_reading_acti, PreAngryMsgActi.class},
                {R.id.btn_finger_acti, PreFingerScanActi.class},
                {R.id.btn_dailer_fart_acti, PreFartDailActi.class},
                {R.id.btn_color_damage, ColorDamageStarterActivity.class},
                {R.id.btn_screen_cracket_acti, ScreenCrackedActivity.class},
                {R.id.btn_fart_acti, FartActivity.class},
                {R.id.btn_scissor_acti, ScissorActivity.class},
                {R.id.btn_applause_acti, ApplauseActivity.class},
                {R.id.btn_weight_machine, WeightMachineActivity.class},
                {R.id.btn_stop_touch_acti, StopTouchStarterActivity.class},
                {R.id.btn_gun_prank, PistolStartActi.class},
                {R.id.btn_machinegun, MachineGunStartActi.class},
        };
        MainActivity home = home();
        // The same home screen is reused; getNextStartedActivity removes the intent it returns, so
        // each check sees only the intent from its own tap.
        for (Object[] button : buttons) {
            tap(home, (Integer) button[0]);
            next(home, (Class<? extends Activity>) button[1]);
        }
    }

    @Test
    public void preScreensShowAnAdAndOpenTheirPranks() {
        // Columns: pre-screen class, ad container id, start button id, and the prank activity the
        // start button must open.
        Object[][] pranks = {
                {PreClapChargActi.class, R.id.adV_ntv_clapcharg, R.id.btn_start_clapcharg, ClapChargerActivity.class},
                {PreFartCamActi.class, R.id.adV_ntv_fartcam, R.id.btn_start_fartcam, CameraActivity.class},
                {PreFakeCallActi.class, R.id.adV_ntv_fakecall, R.id.btn_start_fakecall, StarterFakeCallActivity.class},
                {PreFakeMsgActi.class, R.id.adV_ntv_fakemsg, R.id.btn_start_fakemsg, FakeMessagesStarterActivity.class},
                {PreAngryMsgActi.class, R.id.adV_ntv_angrmsg, R.id.btn_start_angrymsg, MsgReadingStarterActivity.class},
                {PreFingerScanActi.class, R.id.adV_ntv_fingerscan, R.id.btn_start_fingerscan, FingerPrintStarterActivity.class},
                {PreFartDailActi.class, R.id.adV_ntv_fartdial, R.id.btn_start_fartdial, DailerFartActivity.class},
        };
        for (Object[] prank : pranks) {
            // Each pre-screen is built directly, without an intent from the home screen.
            Activity pre = Robolectric.buildActivity((Class<? extends Activity>) prank[0]).setup().get();
            // Only the AdView's presence as first child of the container is checked, not any
            // loaded ad.
            assertTrue(((ViewGroup) pre.findViewById((Integer) prank[1])).getChildAt(0) instanceof AdView);
            tap(pre, (Integer) prank[2]);
            next(pre, (Class<? extends Activity>) prank[3]);
        }
    }

    @Test
    public void shareButtonAndMenuShareTheStoreLink() {
        MainActivity home = home();
        tap(home, R.id.btn_sharee);
        // The button starts a chooser; assertSharesLink unwraps the share intent from its
        // EXTRA_INTENT.
        assertSharesLink(shadowOf(home).getNextStartedActivity());
        // performIdentifierAction runs the item as if the user picked it, with flags 0.
        toolbarMenu(home).performIdentifierAction(R.id.action_share, 0);
        assertSharesLink(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void rateUsOpensTheStoreAppOrElseTheWebListing() {
        MainActivity home = home();
        // assertOpensListing runs this lambda twice, once for each resolver setup.
        assertOpensListing(home, () -> toolbarMenu(home).performIdentifierAction(R.id.action_rateus, 0));
    }

    @Test
    public void shareIdeaShowsTheHintAndOpensAnEmailChooser() {
        MainActivity home = home();
        // The floating action button and the menu item must give the same hint toast and mail
        // chooser.
        tap(home, R.id.fab);
        assertIdeaMail(home);
        toolbarMenu(home).performIdentifierAction(R.id.action_shareidea, 0);
        assertIdeaMail(home);
    }

    @Test
    public void instructionsRowsOpenThePranksAndTheStore() {
        MainActivity home = home();
        toolbarMenu(home).performIdentifierAction(R.id.action_instructions, 0);
        // The instructions screen is built from the intent the menu item started; the button rows
        // below start from it.
        InstructionsActivity instructions = next(home, InstructionsActivity.class);
        Object[][] rows = {
                {R.id.btn_clap_charger_ins, ClapChargerActivity.class},
                {R.id.btn_fake_call_ins, StarterFakeCallActivity.class},
                {R.id.btn_stop_touch_ins, StopTouchStarterActivity.class},
                {R.id.btn_msg_reading_ins, MsgReadingStarterActivity.class},
                {R.id.btn_fart_camera_ins, CameraActivity.class},
                {R.id.btn_dailer_fart_ins, DailerFartActivity.class},
                {R.id.btn_finger_ins, FingerPrintStarterActivity.class},
                {R.id.btn_fake_msgs_ins, FakeMessagesStarterActivity.class},
                {R.id.btn_color_damage_ins, ColorDamageStarterActivity.class},
                {R.id.btn_weight_machine_ins, WeightMachineActivity.class},
        };
        for (Object[] row : rows) {
            tap(instructions, (Integer) row[0]);
            next(instructions, (Class<? extends Activity>) row[1]);
        }
        // The last instructions button must open the store listing the same way the rate-us item
        // does.
        assertOpensListing(instructions, () -> tap(instructions, R.id.btn_clean_fast_ad_ins));
    }

    @Test
    public void storeScreenOpensTheListing() {
        MainActivity home = home();
        tap(home, R.id.btn_store);
        StoreActivity store = next(home, StoreActivity.class);
        assertOpensListing(store, () -> tap(store, R.id.btn_store_listing));
    }

    /**
     * The menu is read from the R.id.toolbar view, not from the activity's options menu.
     */
    private static Menu toolbarMenu(MainActivity home) {
        return ((Toolbar) home.findViewById(R.id.toolbar)).getMenu();
    }

    private static void assertSharesLink(Intent chooser) {
        // If the chooser has no EXTRA_INTENT, share is null and the next line fails with a
        // NullPointerException rather than an assertion error.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(WEB, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    private static void assertIdeaMail(MainActivity home) {
        // The hint toast is identified by the id of its custom layout's root view, not by its
        // text.
        assertEquals(R.id.custom_toast_layout_send_idea_email, ShadowToast.getLatestToast().getView().getId());
        // The chooser wraps the mail intent; only the SENDTO action and the mailto scheme are
        // checked, not the address.
        Intent mail = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
    }

    /** Without a store app the web listing opens; with one, the market: link. */
    private void assertOpensListing(Activity screen, Runnable open) {
        // With checkActivities on, starting an intent that nothing resolves throws. Only the web
        // viewer is registered first, so the market link cannot resolve and the screen must fall
        // back to the web URI.
        shadowOf(app).checkActivities(true);
        addViewer(WEB);
        open.run();
        assertEquals(WEB, shadowOf(screen).getNextStartedActivity().getDataString());

        // The web resolver stays registered, so this step checks that the market link wins when
        // both resolve.
        addViewer(MARKET);
        open.run();
        assertEquals(MARKET, shadowOf(screen).getNextStartedActivity().getDataString());
    }

    private void addViewer(String uri) {
        // A ResolveInfo with any package and class name is enough for the package manager shadow
        // to treat the intent as resolvable.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "viewer";
        info.activityInfo.name = "Viewer";
        // It is registered for an ACTION_VIEW intent with exactly this URI, so only intents equal
        // to it resolve.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(view(uri), info);
    }

    private static Intent view(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }
}
