// Stands in for a renamed binary-preferences job (app.jobs.IndexedJob), kind = the job. Kind 20 is the eager fetch of
// app.config2.RemoteConfigStore: every saved value into the store's cache and every key into its known keys.
// In pending/cycle because it names app.config2.RemoteConfigStore, which enters the build with the cycle.
package app.jobs;

import app.config2.RemoteConfigStore;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.Set;

public final class IndexedJob implements Runnable {
    public final int kind;
    public final Object owner;

    public IndexedJob(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (kind != 20) {
            throw new UnsupportedOperationException("IndexedJob kind " + kind);
        }
        RemoteConfigStore store = (RemoteConfigStore) owner;
        Map<String, Object> saved;
        try {
            saved = store.store.load();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        store.cache.values.putAll(saved);
        ((Set<String>) store.keys.target).addAll(saved.keySet());
    }
}
