// Stands in for Firebase components' renamed LazySet (components.LazySet): a set built from providers on first use; providers added later join it.
package components;

import inject.Provider;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Fills the set from its providers on the first get, then drops them; unlike Firebase's LazySet,
 * this stub has no add for providers that arrive later.
 */
public class LazySet implements Provider {
    public volatile Set<Object> actualSet;
    public volatile Set<Provider> providers;

    public LazySet(Collection<Provider> providers) {
        this.providers = Collections.newSetFromMap(new ConcurrentHashMap<>());
        this.providers.addAll(providers);
    }

    private synchronized void updateSet() {
        for (Provider provider : providers) {
            actualSet.add(provider.get());
        }
        providers = null;
    }

    @Override
    public Set<Object> get() {
        if (actualSet == null) {
            synchronized (this) {
                if (actualSet == null) {
                    actualSet = Collections.newSetFromMap(new ConcurrentHashMap<>());
                    updateSet();
                }
            }
        }
        return Collections.unmodifiableSet(actualSet);
    }
}
