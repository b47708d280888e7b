// Stands in for Crashlytics' renamed report manager (crashlytics.ReportManager): cached crash reports, prepared and then sent
// with the current settings; completion is done once the startup send ran. No backend here: the sender logs what it would send.
package crashlytics;

import android.util.Log;
import java.util.ArrayList;
import java.util.List;
import tasks.TaskCompletionSource;

public class ReportManager {
    public final List<Object> reports = new ArrayList<>();
    public final Sender sender = new Sender(this);
    public final Settings settings = new Settings();
    public final TaskCompletionSource completion = new TaskCompletionSource();
    private boolean prepared;

    /** The settings the reports are sent with; value is null until settings are known. */
    public static final class Settings {
        public Object value;
    }

    /** Sends the cached reports (to the log here). */
    public static final class Sender {
        private final ReportManager owner;

        Sender(ReportManager owner) {
            this.owner = owner;
        }

        public void send(Object executor, Object settings) {
            synchronized (owner) {
                Log.d("FirebaseCrashlytics", "Sending " + owner.reports.size() + " cached report(s); no Crashlytics backend here.");
                owner.reports.clear();
            }
        }
    }

    /** Marks the cached reports ready for sending. */
    public static void prepare(ReportManager manager) {
        synchronized (manager) {
            manager.prepared = true;
        }
    }

    public synchronized boolean isPrepared() {
        return prepared;
    }
}
