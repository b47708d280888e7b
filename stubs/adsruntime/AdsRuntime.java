// Stand-in for the Google Mobile Ads SDK's runtime services (renamed adsruntime.AdsRuntime): errorReporter takes
// caught exceptions; here they go to the log.
package adsruntime;

import android.util.Log;

public final class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();

    public final ErrorReporter errorReporter = new ErrorReporter();

    private AdsRuntime() {}

    public static final class ErrorReporter {
        public void report(String where, Throwable error) {
            Log.e("Ads", "Exception in " + where, error);
        }
    }
}
