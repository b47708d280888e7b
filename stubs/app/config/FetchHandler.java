// Stand-in for Firebase Remote Config's fetch handler (renamed internal). No backend: a fetch yields the
// values published in the system property `firebase.remoteconfig.values` (key=value,...), none by default,
// so the app's defaults stay in force.
package app.config;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class FetchHandler {
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL = 43200L;

    public final Executor executor;
    public final FetchMetadata metadata;
    public final ConfigCache configCache;
    /** Where fetched values are stored until activated. */
    public final ConfigCache configStore;
    public final Map<String, String> customHeaders = new HashMap<>();

    public FetchHandler(Executor executor, FetchMetadata metadata, ConfigCache configCache) {
        this.executor = executor;
        this.metadata = metadata;
        this.configCache = configCache;
        this.configStore = configCache;
    }

    /** Asks the backend for the values: those published in the setting. */
    public FetchResponse fetch(String installationId, String token, Date date, Map<?, ?> headers) throws remote.RemoteConfigException {
        Map<String, Object> values = new HashMap<>();
        for (String pair : System.getProperty("firebase.remoteconfig.values", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
            }
        }
        return new FetchResponse(0, ConfigContainer.of(values, date));
    }
}
