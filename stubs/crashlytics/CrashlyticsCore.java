// Stands in for Crashlytics' renamed core (crashlytics.CrashlyticsCore): its start time, its worker threads and the breadcrumb log
// (kept in memory here: there is no Crashlytics backend; each line also goes to the log).
package crashlytics;

import android.util.Log;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CrashlyticsCore {
    public final long startTime = System.currentTimeMillis();
    public final Workers workers = new Workers();
    private final List<String> breadcrumbs = new ArrayList<>();

    /** The core's worker threads; common runs the ordinary background work. */
    public static final class Workers {
        public final ExecutorService common = Executors.newSingleThreadExecutor();
    }

    /** Keeps one breadcrumb line, its time in milliseconds since the start. */
    public synchronized void writeBreadcrumb(long elapsedMillis, String message) {
        breadcrumbs.add(elapsedMillis + " " + message);
        Log.d("FirebaseCrashlytics", "Breadcrumb at " + elapsedMillis + " ms: " + message);
    }

    /** The breadcrumb lines kept so far, oldest first. */
    public synchronized List<String> getBreadcrumbs() {
        return new ArrayList<>(breadcrumbs);
    }
}
