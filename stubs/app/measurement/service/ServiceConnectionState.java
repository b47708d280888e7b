// Stands in for a renamed Analytics for Firebase internal (app.measurement.service.ServiceConnectionState): counts the components built
// for a measurement service and those initialized, the identifier set up and the log level check.
package app.measurement.service;

import java.util.concurrent.atomic.AtomicInteger;

public class ServiceConnectionState {
    public int componentCount;
    public final AtomicInteger initializedCount = new AtomicInteger();
    /** The app identifier set up for the service; empty until setup. */
    public String identifier;
    public Logger2 logger = new Logger2("FA");

    /** Throws when the component is missing (not created yet). */
    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
