package org.cocos2dx.javascript;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;

import java.util.List;

public class AppUtil {
    public static final String PACKAGE_VIVO_MARKET = "com.bbk.appstore";
    public static final String PACKAGE_OPPO_MARKET = "com.oppo.market";
    public static final String OPPO_MARKET_PAGE = "a.a.a.aoz";
    public static final String VIVO_MARKET_PAGE = "com.bbk.appstore.ui.AppStoreTabActivity";
    //游戏 渠道 参数
    public static String app_secret = "";
    public static String ad_app_id = "";
    public static String ad_id_splash = "";
    public static String ad_id_native_express = "";
    public static String ad_id_banner = "";
    public static String ad_id_cp = "";
    public static String ad_id_video = "";

    /**
     * Looks up the context's own package and returns its packageName. It returns null on
     * NameNotFoundException, and gotoMarket concatenates whatever this returns into its URL as is.
     */
    public static String getPackageName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    //判断包名是否存在
    @SuppressLint("WrongConstant")
    public static boolean isPackageExist(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();

        Intent intent = new Intent().setPackage(packageName);
        // GET_INTENT_FILTERS is a package flag, not one of this query's flags, which is what the
        // WrongConstant suppression covers.
        List<ResolveInfo> infos =
                packageManager.queryIntentActivities(intent, PackageManager.GET_INTENT_FILTERS);
        // A null result is treated the same as an empty list.
        return infos != null && infos.size() >= 1;
    }

    /**
     * 检查intent是否存在
     *
     * @param context
     * @param intent
     * @return
     */
    @SuppressLint("WrongConstant")
    public static boolean isIntentAvailable(Context context, Intent intent) {
        final PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> list =
                packageManager.queryIntentActivities(intent, PackageManager.GET_ACTIVITIES);
        // gotoMarket calls this before startActivity so that an intent nothing can resolve is only
        // logged.
        return list.size() > 0;
    }

    /**
     * 跳到注册好的商店市场
     *
     * @param context
     * @param appShop "vivo","oppo"
     */
    public static void gotoMarket(Context context, String appShop) {
        //去启动商店
        if ("vivo".equals(appShop)) {
            String url = "market://details?id=" + getPackageName(context) + "&th_name=need_comment";
            Log.d("soida", "url:" + url);
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // setPackage restricts the view intent to the named store app, so other market
            // handlers are not offered.
            intent.setPackage(AppUtil.PACKAGE_VIVO_MARKET);

            context.startActivity(intent);
        }
        // Any appShop other than these two literals, including null, matches neither check and
        // nothing happens.
        if ("oppo".equals(appShop)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            String url = "market://details?id=" + getPackageName(context);
            Log.d("soida", "url:" + url);
            intent.setData(Uri.parse(url));

            intent.setPackage(AppUtil.PACKAGE_OPPO_MARKET);
            if (isIntentAvailable(context, intent)) {
                context.startActivity(intent);
                Log.d("soida", "shop name:" + AppUtil.PACKAGE_OPPO_MARKET);
            } else {
                // The same intent is retargeted at a second store package. If that also does not
                // resolve, only a log line is written.
                intent.setPackage("com.heytap.market");
                if (isIntentAvailable(context, intent)) {
                    context.startActivity(intent);
                    Log.d("soida", "shop name:" + "com.heytap.market");
                } else
                    Log.d("soida", "gotoMarket: intent not available.");
            }
        }
    }

    /**
     * The three flag methods return constants. init_sdk_params tests them in this order, and the
     * first one that returns true selects the values.
     */
    public static boolean is_slbhman2() {
        return false;
    }

    public static boolean is_bhrdxmx() {
        return false;
    }

    public static boolean is_bhrtwdzz() {
        return true;
    }

    /**
     * With the current flags, the first two return false and the third returns true, so the third
     * set is assigned. If all three returned false, every field would keep its previous value.
     */
    public static void init_sdk_params() {
        if (is_slbhman2()) {
            app_secret = "YOUR_APP_SECRET_1";
            ad_app_id = "YOUR_AD_APP_ID_1";
            ad_id_splash = "YOUR_AD_ID_SPLASH_1";
            ad_id_native_express = "YOUR_AD_ID_NATIVE_EXPRESS_1";
            ad_id_banner = "YOUR_AD_ID_BANNER_1";
            ad_id_cp = "YOUR_AD_ID_CP_1";
            ad_id_video = "YOUR_AD_ID_VIDEO_1";
        } else if (is_bhrdxmx()) {
            app_secret = "";
            ad_app_id = "";
            ad_id_splash = "";
            ad_id_native_express = "";
            ad_id_banner = "";
            ad_id_cp = "";
            ad_id_video = "";
        } else if (is_bhrtwdzz()) {
            app_secret = "YOUR_APP_SECRET_2";
            ad_app_id = "YOUR_AD_APP_ID_2";
            ad_id_splash = "YOUR_AD_ID_SPLASH_2";
            ad_id_native_express = "YOUR_AD_ID_NATIVE_EXPRESS_2";
            ad_id_banner = "YOUR_AD_ID_BANNER_2";
            ad_id_cp = "YOUR_AD_ID_CP_2";
            ad_id_video = "YOUR_AD_ID_VIDEO_2";
        }
    }
}
