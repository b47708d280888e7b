// Stands in for Analytics for Firebase's renamed measurement service (app.measurement.service.MeasurementService): keeps the apps it
// measures and their events in an EventStore; nothing is uploaded (no Firebase here), results go to the log.
package app.measurement.service;

import clock.Clock;
import clock.ClockSource;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class MeasurementService {
    public final Logger logger = new Logger();
    public EventStore eventStore = new EventStore(logger);
    public String currentScreenName;
    public ScreenRecord currentScreen;
    private final TaskExecutor executor = new TaskExecutor();
    private final ConfigProvider config = new ConfigProvider();
    private final Set<Object> apps = new CopyOnWriteArraySet<>();
    private volatile boolean ready;

    /** Fails when a component was not created. */
    public static void checkComponent(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public void prepare() {
        ready = true;
    }

    public void checkReady() {
        if (!ready) {
            throw new IllegalStateException("Measurement service not ready");
        }
    }

    public TaskExecutor getExecutor() {
        return executor;
    }

    public ConfigProvider getConfig() {
        return config;
    }

    public ClockSource getClock() {
        return Clock.getInstance();
    }

    /** The apps recorded and not removed. */
    public Set<Object> getApps() {
        return apps;
    }

    public void recordApp(Object metadata) {
        apps.add(metadata);
        logger.verbose.log(metadata, "Recorded app");
    }

    public void updateApp(Object metadata) {
        apps.add(metadata);
        logger.verbose.log(metadata, "Updated app");
    }

    public void resetApp(Object metadata) {
        logger.verbose.log(metadata, "Reset app");
    }

    public void refreshApp(Object metadata) {
        logger.verbose.log(metadata, "Refreshed app");
    }

    public void removeApp(Object metadata) {
        apps.remove(metadata);
        logger.verbose.log(metadata, "Removed app");
    }

    /** Uploads the next batch of stored events of appId (every app when null) older than cutoff; false when none went. */
    public boolean uploadNextBatch(String appId, long cutoff) {
        logger.verbose.log(appId, "No upload endpoint here; events stay stored. App");
        return false;
    }

    public void finishUploads() {
        logger.verbose.log("Uploads finished");
    }

    public void onUploadComplete(boolean success, int statusCode, Throwable exception, byte[] body, String name, List values) {
        if (exception != null || statusCode < 200 || statusCode >= 300) {
            logger.warn.log(statusCode, "Upload failed for " + name + (exception == null ? "" : ": " + exception) + ", status");
        } else {
            logger.verbose.log(statusCode, "Upload done for " + name + ", status");
        }
    }

    /** The outcome of a request sent for the service (url, HTTP status, failure, body, response headers), logged. */
    public void handleResponse(String url, int statusCode, Throwable exception, byte[] body, Map headers) {
        if (exception != null || statusCode < 200 || statusCode >= 300) {
            logger.warn.log(statusCode, "Request to " + url + " failed" + (exception == null ? "" : ": " + exception) + ", status");
        } else {
            logger.verbose.log(statusCode, "Request to " + url + " done, " + (body == null ? 0 : body.length) + " bytes, status");
        }
    }
}
