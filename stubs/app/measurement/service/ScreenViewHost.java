// Stands in for Analytics for Firebase's renamed screen tracker (app.measurement.service.ScreenViewHost): builds screen_view parameters
// and logs a screen change, keeping the current screen.
package app.measurement.service;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class ScreenViewHost {
    /** Builds event parameters. */
    public static class Utils {
        /** A copy of source (only the keys in keep when keep is given; without null values when dropNulls), or an empty bundle. */
        public Bundle buildParams(String eventName, Bundle source, List<String> keep, boolean dropNulls) {
            Bundle params = source == null ? new Bundle() : new Bundle(source);
            for (String key : new ArrayList<>(params.keySet())) {
                if ((keep != null && !keep.contains(key)) || (dropNulls && params.get(key) == null)) {
                    params.remove(key);
                }
            }
            return params;
        }
    }

    private final String appId;
    private final EventStore store;
    private final Logger logger;
    private final Utils utils = new Utils();
    public ScreenRecord currentScreen;

    public ScreenViewHost(String appId, EventStore store, Logger logger) {
        this.appId = appId;
        this.store = store;
        this.logger = logger;
    }

    public Utils getUtils() {
        return utils;
    }

    public void logScreenView(ScreenRecord previous, ScreenRecord current, long timestamp, boolean newScreen, Bundle params) {
        currentScreen = current;
        if (current == null || !newScreen) {
            return;
        }
        Bundle event = params == null ? new Bundle() : new Bundle(params);
        if (current.name != null) event.putString("screen_name", current.name);
        if (current.className != null) event.putString("screen_class", current.className);
        if (previous != null) {
            if (previous.name != null) event.putString("previous_screen_name", previous.name);
            if (previous.className != null) event.putString("previous_screen_class", previous.className);
        }
        store.addEvent(appId, "screen_view", event);
        logger.info.log(event, "Logging screen view at " + timestamp);
    }
}
