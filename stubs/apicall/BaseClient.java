// Stand-in for BaseGmsClient (Play services GoogleApi client base) under the renamed name the code uses:
// holds the service interface once connected.
package apicall;

public abstract class BaseClient implements AnyClient {
    protected Object service;

    public Object getService() {
        if (service == null) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        return service;
    }
}
