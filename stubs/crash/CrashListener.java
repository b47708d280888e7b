// Stands in for a renamed Firebase analytics-connector registration for Crashlytics (crash.CrashListener): registers a callback for
// the listener on the measurement handle.
package crash;

import com.google.android.gms.internal.measurement.x_2;

import filters.EventCallback;

import tracking.MeasurementHandle;

public class CrashListener {
    public final x_2 listener;
    public final MeasurementHandle measurement;
    public final EventCallback callback;

    public CrashListener(MeasurementHandle measurement, x_2 listener) {
        this.listener = listener;
        this.measurement = measurement;
        this.callback = new EventCallback(1, this);
        measurement.registerListener(callback);
    }
}
