// Stands in for an AppsFlyer SDK internal (com.appsflyer.internal.AFi1aSDK): a task queue that runs a task for a
// request. Nothing is sent; the task runs and the request is logged.
package com.appsflyer.internal;

import android.util.Log;

public final class AFi1aSDK {
    public static void d(AFi1aSDK queue, AFi1lSDK request, Runnable task) {
        Log.i("AppsFlyer", "task for " + request);
        task.run();
    }
}
