/*
 * Robolectric tests that set up MainActivity, drive it through WJUtils' static entry points as
 * native code would, and check logged lines, returned strings, started intents, toasts and
 * requested permissions. send queues a message and runs the main looper, while ret answers at
 * once. logs drains the buffer, so each check sees only lines written since the last drain.
 */
package com.fenvabex.libgametest;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;

import com.fenvabex.jni.AdUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import wj.utils.ShadowWJUtils;
import wj.utils.WJUtils;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /**
     * sendMessage only queues a Message for the main-looper Handler; idling runs it before the
     * caller asserts.
     */
    private static void send(int what, String param) {
        WJUtils.sendMessage(what, param);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String ret(int what) {
        return WJUtils.sendRetStringMessage(what, "");
    }

    // What was logged since the last call.
    private static List<String> logs() {
        List<String> msgs = ShadowLog.getLogsForTag("fenvabex").stream().map(l -> l.msg).collect(Collectors.toList());
        ShadowLog.clear();
        return msgs;
    }

    @Test
    public void launch() {
        // Both lines come from the ad SDK stubs during setup; the permission array must match, in
        // order, what start requested.
        assertTrue(logs().containsAll(List.of("AdManager initialised", "ChanSJAds initialised: true")));
        assertArrayEquals(new String[]{ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void banner() {
        send(12, "bottom");
        assertEquals("1", ret(57));
        // The banner stub returns widthPixels and round(50 × density); on Robolectric's default
        // 320-pixel-wide, density-1 screen that gives "320,50".
        assertEquals("320,50", ret(102));
        send(13, "");
        assertEquals("0", ret(36));
    }

    @Test
    public void interstitialAndRewarded() {
        logs();
        send(31, "1");
        assertFalse(logs().contains("showInter"));
        send(31, "");
        assertTrue(logs().contains("showInter"));
        send(135, null);
        assertTrue(logs().contains("showInter"));
        // Switches nativeIsV2 through the shadow, which the test expects to turn code 51 from an
        // interstitial into a rewarded ad.
        ShadowWJUtils.sIsV2 = true;
        send(51, "");
        assertTrue(logs().contains("showRewarded"));
        ShadowWJUtils.sIsV2 = false;
        send(51, "");
        assertTrue(logs().contains("showInter"));
    }

    @Test
    public void codes() {
        assertEquals("1", ret(118));
        send(35, "");
        assertEquals("0", ret(118));
        assertEquals("Y", ret(136));
        assertEquals("", ret(1));
        assertEquals("OPPO", activity.wjUtils.getStoreName());
        assertEquals("OPPO", activity.wjUtils.getPlatformName());
    }

    @Test
    public void deviceQueries() {
        assertEquals("1", ret(52));
        // With no active network, DeviceUtils.isNetworkConnected gets null and reports false.
        shadowOf(activity.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertEquals("0", ret(52));
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "dev-42");
        assertEquals("dev-42", ret(105));
    }

    @Test
    public void mail() {
        // The parameter is read as recipient|subject|text|failure toast; the expected text shows
        // the store link replaced by a store-search hint.
        send(2, "a@b.c|Hi|Get it at https://play.google.com/store/apps/x|failed");
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertArrayEquals(new String[]{"a@b.c"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Get it at 请打开“软件商店”搜索 “Spring Outing”。", mail.getStringExtra(Intent.EXTRA_TEXT));
        send(2, "|Hi|text");
        // With an empty recipient the intent must carry no EXTRA_EMAIL; sendMail only adds it for
        // a non-null array.
        assertNull(shadowOf(activity).getNextStartedActivity().getStringArrayExtra(Intent.EXTRA_EMAIL));
        // Makes startActivity throw ActivityNotFoundException when nothing resolves the intent, so
        // sendMail falls back to toasting the last field.
        shadowOf(activity.getApplication()).checkActivities(true);
        send(2, "|Hi|text|failed");
        assertEquals("failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lifecycle() {
        logs();
        controller.pause().resume();
        // An exact list: the executor stub logs each callback's name, and pause must come before
        // resume.
        assertEquals(List.of("onPause", "onResume"), logs());
    }

    @Test
    public void chartboost() {
        // The int indexes ChartboostLevel.values(): 0 is LEVEL_PICTURE, 2 is
        // LEVEL_LOADING_OUT_GAME.
        AdUtils.showChartboost(0);
        assertTrue(logs().contains("showInter"));
        controller.pause().stop().destroy();
        AdUtils.showChartboost(2);
        // contains matches whole lines, so a "showInter: none loaded" line would not count.
        assertFalse(logs().contains("showInter"));
    }
}
