// Stand-in for the Google Mobile Ads rewarded interstitial ad (renamed SDK internal Qd): a() loads a blank ad into the
// callback on the main looper; c is the full-screen callback slot; b(activity) shows it (shown, then dismissed).
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.BlankFullScreenAd;

public class Qd extends BlankFullScreenAd {
    public final CallbackSlot c = new CallbackSlot();

    protected Qd(String adUnitId) {
        super(adUnitId);
    }

    /** Loads a rewarded interstitial ad for adUnitId. */
    public static void a(Context context, String adUnitId, AdRequest adRequest, AdLoadCallback<? super Qd> callback) {
        deliver(new Qd(adUnitId), callback);
    }

    /** Shows the ad over activity. */
    public void b(Activity activity) {
        showWith(activity, c);
    }
}
