// Stand-in for Google Mobile Ads AdLoader: nothing is fetched; loadAd hands a blank native ad to the registered
// native-ad listener and then reports the load to the AdListener, on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;
    private final NativeAdOptions options;
    private boolean loading;

    protected AdLoader(Builder builder) {
        this.context = builder.context;
        this.adUnitId = builder.adUnitId;
        this.nativeListener = builder.nativeListener;
        this.adListener = builder.adListener;
        this.options = builder.options;
    }

    public boolean isLoading() { return loading; }

    public void loadAd(AdRequest adRequest) {
        loading = true;
        // Nothing is requested, unlike the SDK: one main-looper turn later a blank ad is handed
        // over, and an impression is reported along with the load, which the SDK does only once
        // the ad is seen.
        mainHandler.post(() -> {
            loading = false;
            if (nativeListener != null) nativeListener.onNativeAdLoaded(NativeAd.blank());
            if (adListener != null) {
                adListener.onAdLoaded();
                adListener.onAdImpression();
            }
        });
    }

    public static class Builder {
        final Context context;
        final String adUnitId;
        NativeAd.OnNativeAdLoadedListener nativeListener;
        AdListener adListener;
        NativeAdOptions options;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            this.options = options;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
