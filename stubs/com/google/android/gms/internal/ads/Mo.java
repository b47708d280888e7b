// Stand-in for a renamed Google Mobile Ads SDK internal (Mo): a preload store that keeps, per ad unit id, the last ad
// loaded for it (P5) or the last load error (T5); S5 turns a load error into the error it records.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

import java.util.HashMap;
import java.util.Map;

public class Mo {
    private final Map<String, Object> ads = new HashMap<>();
    private final Map<String, String> sources = new HashMap<>();
    private final Map<String, AdError> errors = new HashMap<>();

    /** Records ad, loaded from source, as the ad held for adUnitId. */
    public synchronized void P5(Object ad, String source, String adUnitId) {
        ads.put(adUnitId, ad);
        sources.put(adUnitId, source);
        errors.remove(adUnitId);
    }

    /** The error recorded for a failed load. */
    public static AdError S5(LoadAdError loadAdError) {
        if (loadAdError == null) return null;
        return new AdError(loadAdError.getCode(), loadAdError.getMessage(), loadAdError.getDomain());
    }

    /** Records error as the last load result for adUnitId. */
    public synchronized void T5(AdError error, String adUnitId) {
        ads.remove(adUnitId);
        sources.remove(adUnitId);
        errors.put(adUnitId, error);
    }

    public synchronized Object ad(String adUnitId) { return ads.get(adUnitId); }

    public synchronized AdError error(String adUnitId) { return errors.get(adUnitId); }
}
