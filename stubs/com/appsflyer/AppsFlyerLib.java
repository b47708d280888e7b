// Stand-in for the AppsFlyer SDK entry point: nothing is sent, init and start go to the log.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

public final class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private AppsFlyerConversionListener listener;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener conversionListener, Context context) {
        this.listener = conversionListener;
        Log.i("AppsFlyer", "init");
        return this;
    }

    public void start(Context context) {
        Log.i("AppsFlyer", "start");
    }
}
