// Stands in for a renamed binary-preferences task (app.dispatch.DispatchCallable), kind = the task. Kind 9 is the lazy fetch of
// app.config2.RemoteConfigStore: one saved value (arg = its key) read into the store's cache and returned.
// In pending/cycle because it names app.config2.RemoteConfigStore, which enters the build with the cycle.
package app.dispatch;

import app.config2.RemoteConfigStore;

import java.util.concurrent.Callable;

public final class DispatchCallable implements Callable<Object> {
    public final Object owner;
    public final int kind;
    public final Object arg;

    public DispatchCallable(Object owner, int kind, Object arg) {
        this.owner = owner;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public Object call() throws Exception {
        if (kind != 9) {
            throw new UnsupportedOperationException("DispatchCallable kind " + kind);
        }
        RemoteConfigStore store = (RemoteConfigStore) owner;
        String key = (String) arg;
        Object value = store.store.load().get(key);
        if (value != null) {
            store.cache.values.put(key, value);
        }
        return value;
    }
}
