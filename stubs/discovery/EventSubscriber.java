// Stands in for Samsung SmartView SDK's Search.OnServiceFoundListener (renamed discovery.EventSubscriber).
package discovery;

public interface EventSubscriber {
    void onDeviceAdded(l9.n_2 event);
}
