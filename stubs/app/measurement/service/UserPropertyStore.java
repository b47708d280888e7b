// Stands in for Analytics for Firebase's renamed user property setter (app.measurement.service.UserPropertyStore): sets a user property
// of this app in the event store and logs it.
package app.measurement.service;

public class UserPropertyStore {
    private final String appId;
    private final EventStore store;
    private final Logger logger;

    public UserPropertyStore(String appId, EventStore store, Logger logger) {
        this.appId = appId;
        this.store = store;
        this.logger = logger;
    }

    public void setProperty(String origin, String name, Object value, long timestamp) {
        store.setProperty(appId, origin, name, value, false);
        logger.verbose.log(value, "Setting user property " + name + " (origin " + origin + ", at " + timestamp + ")");
    }
}
