// Stands in for Lottie's Logger.warning (renamed warnings.WarningLog): warnings to android.util.Log.
package warnings;

import android.util.Log;

public final class WarningLog {
    private WarningLog() {}

    public static void warning(String message) {
        Log.w("LOTTIE", message);
    }
}
