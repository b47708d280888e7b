// Stand-in for the Google Mobile Ads full-screen ad machinery: nothing is fetched; a load hands a blank ad to the
// app's callback on the main looper, and showing it reports shown, impression and then dismissed.
package com.google.android.gms.ads.internal;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;

public class BlankFullScreenAd {
    /** Holds the app's full-screen callback (field a), as the SDK's ad objects do. */
    public static final class CallbackSlot {
        public FullScreenContentCallback a;
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String adUnitId;
    private boolean shown;

    protected BlankFullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() { return adUnitId; }

    /** Delivers ad through callback on the main looper. */
    public static <T> void deliver(T ad, AdLoadCallback<? super T> callback) {
        if (callback == null) return;
        MAIN.post(() -> callback.onAdLoaded(ad));
    }

    /** Shows the blank ad once: shown and impression now, dismissed right after, on the main looper. */
    protected void showWith(Activity activity, CallbackSlot slot) {
        MAIN.post(() -> {
            FullScreenContentCallback callback = slot.a;
            if (shown) {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(new com.google.android.gms.ads.AdError(
                            1, "The ad has already been shown.", "com.google.android.gms.ads"));
                }
                return;
            }
            shown = true;
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
            MAIN.post(() -> {
                FullScreenContentCallback current = slot.a;
                if (current != null) current.onAdDismissedFullScreenContent();
            });
        });
    }
}
