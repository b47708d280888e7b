// Stand-in for Firebase Remote Config's cache write callable (renamed internal).
package remote;

import app.config.ConfigCache;
import app.config.ConfigContainer;

import java.util.concurrent.Callable;

/** Kind 1: stores the container in the cache. */
public final class StoreCallable implements Callable<Object> {
    private final ConfigCache cache;
    private final int kind;
    private final ConfigContainer container;

    public StoreCallable(ConfigCache cache, int kind, ConfigContainer container) {
        this.cache = cache;
        this.kind = kind;
        this.container = container;
    }

    @Override
    public Object call() {
        cache.set(container);
        return null;
    }
}
