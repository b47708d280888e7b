// Stand-in for Google Mobile Ads InterstitialAd: load delivers a blank ad to the callback; show reports shown then dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.internal.BlankFullScreenAd;

public class InterstitialAd extends BlankFullScreenAd {
    private final CallbackSlot slot = new CallbackSlot();

    protected InterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            AdLoadCallback<? super InterstitialAd> loadCallback) {
        deliver(new InterstitialAd(adUnitId), loadCallback);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        slot.a = callback;
    }

    /** The same as setFullScreenContentCallback, under the name the app's wrapper calls. */
    public void setFullScreenCallback(FullScreenContentCallback callback) {
        slot.a = callback;
    }

    /** The same as setFullScreenContentCallback, under the name the app's ad controller calls. */
    public void setCallback(FullScreenContentCallback callback) {
        slot.a = callback;
    }

    public FullScreenContentCallback getFullScreenContentCallback() { return slot.a; }

    public void show(Activity activity) {
        showWith(activity, slot);
    }

    /** The same as show, under the name the app's ad controller calls. */
    public void attach(Activity activity) {
        showWith(activity, slot);
    }
}
