package org.cocos2dx.javascript;

import android.app.Application;

/**
 * Sets the build's SDK and ad ids before any activity reads them.
 */
public class MainApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppUtil.init_sdk_params();
    }
}
