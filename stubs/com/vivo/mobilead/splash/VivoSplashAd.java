// Stand-in for vivo's ad SDK, which no registry here serves: only what LandSplashActivity calls.
// It fetches nothing: an id gets a plain placeholder ad over the activity, an empty id no ad.
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;

/**
 * Shows the placeholder for a fixed three seconds, ignoring the fetch timeout, then calls
 * onADDismissed; close removes it early without that callback, and a click reports onADClicked
 * without closing it.
 */
public class VivoSplashAd {
    private static final long SHOW_MILLIS = 3000;

    private final Activity activity;
    private final SplashAdListener listener;
    private final SplashAdParams params;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dismiss = this::dismiss;
    private TextView adView;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
    }

    public void loadAd() {
        if (TextUtils.isEmpty(params.adId)) {
            listener.onNoAD(new AdError("no ad: the splash ad id is empty"));
            return;
        }
        adView = new TextView(activity);
        adView.setText(params.appTitle + "\n" + params.appDesc);
        adView.setTextSize(28);
        adView.setGravity(Gravity.CENTER);
        adView.setTextColor(Color.WHITE);
        adView.setBackgroundColor(Color.rgb(0x1a, 0x4d, 0x8c));
        adView.setOnClickListener(v -> listener.onADClicked());
        activity.addContentView(adView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onADPresent();
        handler.postDelayed(dismiss, SHOW_MILLIS);
    }

    private void dismiss() {
        close();
        listener.onADDismissed();
    }

    public void close() {
        handler.removeCallbacks(dismiss);
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }
}
