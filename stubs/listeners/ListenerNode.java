// Stands in for a renamed Firebase analytics-connector registration (listeners.ListenerNode): the listener, the measurement handle
// and callback it is registered through, and the event names it follows.
package listeners;

import com.google.android.gms.internal.measurement.x_2;

import filters.EventCallback;

import java.util.Set;

import tracking.MeasurementHandle;

public class ListenerNode {
    public x_2 listener;
    public MeasurementHandle measurement;
    public EventCallback callback;
    public Set<String> events;
}
