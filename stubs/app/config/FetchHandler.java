// Stand-in for Firebase Remote Config's fetch handler (renamed internal). No network: a fetch yields an
// empty set of remote values, so the app's defaults stay in force.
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

    /** Asks the backend for the values; the stand-in has none to give. */
    public FetchResponse fetch(String installationId, String token, Date date, Map<?, ?> headers) throws remote.RemoteConfigException {
        return new FetchResponse(0, ConfigContainer.of(new HashMap<String, Object>(), date));
    }
}
