// Stand-in for the Google Mobile Ads SDK's logger (renamed adsutil.AdLog).
package adsutil;

import android.util.Log;

public final class AdLog {
    private AdLog() {}

    public static void log(String message) {
        Log.w("Ads", message);
    }
}
