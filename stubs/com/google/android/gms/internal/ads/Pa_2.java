// Stand-in for a renamed Google Mobile Ads SDK internal (Pa_2): a task run for an owner with a context; kind 8 warms the ad web view's user agent
// on the background executor.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;
import android.webkit.WebSettings;

public class Pa_2 implements Runnable {
    private final Object owner;
    private final int kind;
    private final Context context;

    public Pa_2(Object owner, int kind, Context context) {
        this.owner = owner;
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void run() {
        if (kind == 8 && context != null) {
            try {
                WebSettings.getDefaultUserAgent(context);
            } catch (RuntimeException e) {
                Log.w("Ads", "No default user agent", e);
            }
        }
    }
}
