// Stand-in for the Google Mobile Ads rewarded ad (renamed SDK internal Ld): a() loads a blank ad into the callback on
// the main looper; c is the full-screen callback slot; b(activity) shows it (shown, then dismissed).
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.BlankFullScreenAd;

public class Ld extends BlankFullScreenAd {
    public final CallbackSlot c = new CallbackSlot();

    protected Ld(String adUnitId) {
        super(adUnitId);
    }

    /** Loads a rewarded ad for adUnitId. */
    public static void a(Context context, String adUnitId, AdRequest adRequest, AdLoadCallback<? super Ld> callback) {
        deliver(new Ld(adUnitId), callback);
    }

    /** Shows the ad over activity. */
    public void b(Activity activity) {
        showWith(activity, c);
    }
}
