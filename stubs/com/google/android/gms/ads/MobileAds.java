// Stand-in for Google Mobile Ads MobileAds: initialization completes at once (reported on the main looper), no adapters.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MobileAds {
    private MobileAds() {}

    public static void initialize(Context context) {
        initialize(context, null);
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // With no listener nothing happens here, whereas the SDK still starts initializing.
        if (listener == null) return;
        Map<String, AdapterStatus> adapters = new LinkedHashMap<>();
        adapters.put("com.google.android.gms.ads.MobileAds",
                new AdapterStatus(AdapterStatus.State.READY, "Stand-in: no ad is fetched", 0));
        InitializationStatus status = new InitializationStatus(Collections.unmodifiableMap(adapters));
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
    }
}
