/*
 * Shows a landscape splash ad when created and finishes itself once the ad is dismissed or none is
 * returned. onCreate stores this instance in a static field. fetchSplashAd then fills a params
 * builder from AppUtil.ad_id_splash and the fixed title and description. loadAd reads that builder
 * through the static instance to create and load the ad, so fetchSplashAd must run first. Back and
 * home key events that reach onKeyDown are consumed rather than passed on.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;

public class LandSplashActivity extends Activity {
    private static final String TAG = "soida";

    private static final String APP_TITLE = "森林冰火人2";  //应用名称
    private static final String APP_DESC = "森林冒险全新地图"; //应用简介
    /**
     * Set in onCreate before loadAd runs, so inside loadAd it refers to the same activity as this.
     */
    private static LandSplashActivity mInstance;
    /***
     * 开屏业务类
     */
    protected VivoSplashAd vivoSplashAd;
    public boolean canJump = false;
    protected SplashAdParams.Builder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInstance = this;
        fetchSplashAd(this);
        loadAd(this, mSplashAdListener);
    }

    /**
     * 创建开屏对象
     *
     * @param activity
     */
    protected void fetchSplashAd(Activity activity) {
        String adsId = AppUtil.ad_id_splash;
        builder = new SplashAdParams.Builder(adsId);
        builder.setFetchTimeout(4000);
        builder.setAppTitle(APP_TITLE);
        builder.setAppDesc(APP_DESC);
        // 横屏
        builder.setSplashOrientation(2);
    }

    protected void loadAd(Activity activity, SplashAdListener listener) {
        // The listener passed in receives the ad's dismiss, no-ad, present and click callbacks.
        mInstance.vivoSplashAd = new VivoSplashAd(activity, listener, mInstance.builder.build());
        mInstance.vivoSplashAd.loadAd();
    }

    private void toNextActivity() {
        Log.d(TAG,"ad_splash close self . next");
        // Nothing new is started here. Finishing returns the user to whatever activity lies
        // beneath this one in the task.
        finish();
    }

    private SplashAdListener mSplashAdListener = new SplashAdListener() {
        @Override
        public void onADDismissed() {
            Log.d(TAG, "ad_splash onAdDismissed");
            toNextActivity();
        }

        @Override
        public void onNoAD(AdError error) {
            Log.d(TAG, "ad_splash onNoAD:"+error.getErrorMsg());
            // The ad object is closed only if it was created, and then the activity finishes just
            // as it does on dismissal.
            if (vivoSplashAd != null) {
                vivoSplashAd.close();
            }
            toNextActivity();
        }

        @Override
        public void onADPresent() {
            Log.d(TAG, "ad_splash onADPresent");
        }

        @Override
        public void onADClicked() {
            Log.d(TAG, "ad_splash onADClicked");
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_HOME:
                // Returning true consumes these two keys. All other keys fall through to the
                // default handling.
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
