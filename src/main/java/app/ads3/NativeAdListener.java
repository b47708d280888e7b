package app.ads3;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

/** Told how a native ad load ended; the error is null when no request was made (paying user, offline, native ads off). */
public interface NativeAdListener {
    void onAdLoaded(NativeAd nativeAd);

    void onAdFailedToLoad(LoadAdError error);
}
