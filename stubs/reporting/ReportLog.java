// Stands in for a renamed reporting logger (reporting.ReportLog): errors to android.util.Log.
package reporting;

import android.util.Log;

public final class ReportLog {
    private ReportLog() {}

    public static void error(String message, Throwable error) {
        Log.e("ReportLog", message, error);
    }
}
