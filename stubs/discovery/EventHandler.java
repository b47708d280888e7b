// Stands in for Samsung SmartView SDK's Search.OnServiceLostListener (renamed discovery.EventHandler).
package discovery;

public interface EventHandler {
    void onDeviceRemoved(l9.n_2 event);
}
