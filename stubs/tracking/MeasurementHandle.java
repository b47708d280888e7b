// Stands in for Firebase's renamed AppMeasurementSdk (tracking.MeasurementHandle): the measurement client events go to, and the
// event callbacks registered on it.
package tracking;

import com.google.android.gms.internal.measurement.n0_2;

import filters.EventCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MeasurementHandle {
    public final n0_2 client;
    public final List<EventCallback> listeners = new CopyOnWriteArrayList<>();

    public MeasurementHandle(n0_2 client) {
        this.client = client;
    }

    public void registerListener(EventCallback callback) {
        if (!listeners.contains(callback)) {
            listeners.add(callback);
        }
    }

    public void unregisterListener(EventCallback callback) {
        listeners.remove(callback);
    }
}
