/*
 * Starts the app from its manifest launch intent and checks LandSplashActivity's splash ad against
 * the vivo SDK stub. With an ad id, the placeholder is shown and a click is logged, but the
 * activity finishes only when the stub's delayed dismiss runs. With an empty id, onNoAD is logged
 * and the activity finishes at once. Back and Home are consumed. Results are read from logs under
 * the tag "soida".
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LandSplashActivityTest {
    @Before
    public void logToConsole() {
        // Sends log output to the console as well, while ShadowLog still keeps it for
        // getLogsForTag.
        ShadowLog.stream = System.out;
    }

    /** Starts the launcher activity as the app starts: from the manifest's launch intent. */
    private LandSplashActivity startApp() throws Exception {
        // Going through the launch intent means a manifest whose launcher is not
        // LandSplashActivity fails the cast below.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("org.cocos2dx.javascript");
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return (LandSplashActivity) Robolectric.buildActivity(launcher, launch).setup().get();
    }

    private static boolean logged(String message) {
        // Matches by prefix because messages such as "ad_splash onNoAD:" carry the error text
        // after it.
        return ShadowLog.getLogsForTag("soida").stream().anyMatch(l -> l.msg.startsWith(message));
    }

    @Test
    public void splashShowsAdAndFinishesWhenDismissed() throws Exception {
        LandSplashActivity splash = startApp();
        assertEquals("YOUR_AD_ID_SPLASH_2", AppUtil.ad_id_splash);
        ViewGroup content = splash.findViewById(android.R.id.content);
        // Child 0 is the ad view, since without an ad the content has no children at all.
        assertTrue(content.getChildAt(0).isShown());
        assertTrue(logged("ad_splash onADPresent"));

        content.getChildAt(0).performClick();
        assertTrue(logged("ad_splash onADClicked"));
        // idle runs only the tasks due now; the stub's dismiss is posted three seconds ahead, so
        // it is still pending and the activity stays.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(splash.isFinishing());

        // Advances the looper's clock through the delayed tasks, which fires the dismiss and lets
        // the activity finish.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        assertTrue(logged("ad_splash onAdDismissed"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashWithoutAdFinishesAtOnce() throws Exception {
        // Set before startApp so loadAd sees an empty id and takes the onNoAD path.
        AppUtil.ad_id_splash = "";
        LandSplashActivity splash = startApp();
        assertTrue(logged("ad_splash onNoAD:"));
        assertEquals(0, ((ViewGroup) splash.findViewById(android.R.id.content)).getChildCount());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backAndHomeAreBlocked() throws Exception {
        LandSplashActivity splash = startApp();
        // true means the key is consumed; KEYCODE_A returns false and falls through to the default
        // handling.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
        assertFalse(splash.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
    }
}
