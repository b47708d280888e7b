// Stands in for media3's renamed Util (mediautil.PreferencesException) as far as the code reads it: SDK_INT, the platform's API level.
package mediautil;

import android.os.Build;

public final class PreferencesException {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private PreferencesException() {
    }
}
