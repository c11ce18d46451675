package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppUtilTest {
    /**
     * JUnit builds a new test instance for each test method, so every test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Installs a store whose activity is launchable and shows market:// pages. */
    private void installStore(String packageName) {
        ComponentName store = new ComponentName(packageName, packageName + ".Store");
        // Registering the component makes the package exist, which is what isPackageExist checks.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(store);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(store, launcher);
        IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
        market.addDataScheme("market");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(store, market);
    }

    private Intent nextStarted() {
        // Each call takes the next started intent from the shadow's queue and gives null once it
        // is empty, so a test can check that nothing started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void vivoOpensStorePageWithCommentRequest() {
        // No vivo store is installed here, yet an intent is still started, so the vivo branch does
        // not check that its store exists.
        AppUtil.gotoMarket(activity, "vivo");
        Intent started = nextStarted();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("market://details?id=org.cocos2dx.javascript&th_name=need_comment"), started.getData());
        assertEquals("com.bbk.appstore", started.getPackage());
    }

    @Test
    public void oppoOpensOppoStoreElseHeytapElseNothing() {
        AppUtil.gotoMarket(activity, "oppo");
        // With neither OPPO store installed, nothing starts.
        assertNull(nextStarted());

        installStore("com.heytap.market");
        AppUtil.gotoMarket(activity, "oppo");
        Intent started = nextStarted();
        assertEquals(Uri.parse("market://details?id=org.cocos2dx.javascript"), started.getData());
        assertEquals("com.heytap.market", started.getPackage());

        // Heytap is still installed at this point, so the next call shows that com.oppo.market
        // wins when both are present.
        installStore("com.oppo.market");
        AppUtil.gotoMarket(activity, "oppo");
        assertEquals("com.oppo.market", nextStarted().getPackage());
    }

    @Test
    public void otherShopsOpenNothing() {
        installStore("com.oppo.market");
        AppUtil.gotoMarket(activity, "huawei");
        // A null shop name must not throw and must start nothing.
        AppUtil.gotoMarket(activity, null);
        assertNull(nextStarted());
    }

    @Test
    public void packageAndHandlerChecks() {
        installStore("com.oppo.market");
        assertTrue(AppUtil.isPackageExist(activity, "com.oppo.market"));
        assertFalse(AppUtil.isPackageExist(activity, "com.heytap.market"));
        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=x"));
        // setPackage changes this same intent and returns it, so the next line reuses it with
        // another package.
        assertTrue(AppUtil.isIntentAvailable(activity, page.setPackage("com.oppo.market")));
        assertFalse(AppUtil.isIntentAvailable(activity, page.setPackage("com.heytap.market")));
        assertEquals("org.cocos2dx.javascript", AppUtil.getPackageName(activity));
    }
}
