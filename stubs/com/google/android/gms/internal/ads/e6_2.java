// Stand-in for the Google Mobile Ads app-open ad (renamed SDK internal e6_2): a() and b() load a blank ad into the
// callback on the main looper; b is the full-screen callback slot; c(activity) shows it (shown, then dismissed).
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.BlankFullScreenAd;

public class e6_2 extends BlankFullScreenAd {
    public final CallbackSlot b = new CallbackSlot();

    protected e6_2(String adUnitId) {
        super(adUnitId);
    }

    /** Loads an app-open ad for adUnitId. */
    public static void a(Context context, String adUnitId, AdRequest adRequest, AdLoadCallback<? super e6_2> callback) {
        deliver(new e6_2(adUnitId), callback);
    }

    /** Loads an app-open ad for the app's default unit. */
    public static void b(Context context, AdRequest adRequest, AdLoadCallback<? super e6_2> callback) {
        deliver(new e6_2(null), callback);
    }

    /** Shows the ad over activity. */
    public void c(Activity activity) {
        showWith(activity, b);
    }
}
