// Stand-in for Firebase Remote Config's fetch handler under a second renamed name; same as app.config.FetchHandler.
package configfetch;

import app.config.ConfigCache;
import app.config.FetchMetadata;

import java.util.concurrent.Executor;

public class FetchHandler extends app.config.FetchHandler {
    public FetchHandler(Executor executor, FetchMetadata metadata, ConfigCache configCache) {
        super(executor, metadata, configCache);
    }
}
