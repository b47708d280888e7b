// Stands in for an AppsFlyer SDK internal (com.appsflyer.internal.AFb1vSDK): the receiver of launch intents
// (deep links / install referrer). The intent goes to the log; nothing is sent.
package com.appsflyer.internal;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class AFb1vSDK {
    public static void a(AFb1vSDK receiver, Context context, Intent intent) {
        Log.i("AppsFlyer", "intent " + intent);
    }
}
