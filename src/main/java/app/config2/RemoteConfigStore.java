/*
 * Reads configuration values from a PreferenceCache, guarded by the read lock of the ReadWriteLock
 * in dataHolder.second. The constructor picks a loading strategy by mode. Mode 1 copies key names
 * from store.f() into the keys set, and every other mode submits an IndexedJob through tasks and
 * blocks until it finishes. readValue then serves values in mode 0 straight from the cache, and in
 * other modes through fetchValue, which can compute a missing value on the executor. Set values
 * come back as fresh HashSet copies, so callers never hold the cached set itself.
 */
package app.config2;

import app.crashlytics.net.DataHolder;
import app.delegate.MultiTypeAdapter;
import app.dispatch.DispatchCallable;
import app.errors.ErrorReporter;
import app.jobs.IndexedJob;
import app.prefs.PreferenceCache;
import app.values.ValueMapper;

import com.google.android.gms.internal.measurement.x_2;
import com.google.gson.internal.e_2;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;

public final class RemoteConfigStore implements ConfigReader {
    public final MultiTypeAdapter keys;

    public final PreferenceCache cache;

    public final e_2 store;

    public final ValueMapper mapper;
    public final Lock lock;
    public final int mode;

    public final x_2 tasks;

    public RemoteConfigStore(DataHolder dataHolder, x_2 tasks, MultiTypeAdapter keys, PreferenceCache cache, e_2 store, ValueMapper mapper, int mode) throws InterruptedException, ExecutionException {
        this.mode = mode;
        if (mode != 1) {
            Lock readLock = ((ReadWriteLock) dataHolder.second).readLock();
            this.lock = readLock;
            this.tasks = tasks;
            this.keys = keys;
            this.cache = cache;
            this.store = store;
            this.mapper = mapper;
            // The read lock is held for the whole wait on the loading job. It is released in
            // finally even when the job fails, and that failure is wrapped in B_2.
            readLock.lock();
            try {
                x_2 pending = tasks.q(new IndexedJob(20, this));
                try {
                    ((Future) pending.d).get();
                } catch (Exception e) {
                    throw new androidx.fragment.app.B_2(e);
                }
            } finally {
                readLock.unlock();
            }
            return;
        }
        Lock readLock2 = ((ReadWriteLock) dataHolder.second).readLock();
        this.lock = readLock2;
        this.tasks = tasks;
        this.keys = keys;
        this.cache = cache;
        this.store = store;
        this.mapper = mapper;
        readLock2.lock();
        try {
            for (String key : (HashSet<String>) store.f()) {
                ((Set) this.keys.target).add(key);
            }
        } finally {
            readLock2.unlock();
        }
    }

    /**
     * Checks the cache first, then returns defaultValue without starting any task if key is not
     * among the known keys. Only known but uncached keys are submitted as a DispatchCallable and
     * waited for.
     */
    public final Object fetchValue(Object defaultValue, String key) {
        Object cached = this.cache.values.get(key);
        if (cached != null) {
            return cached;
        }
        if (!Collections.unmodifiableSet((Set) this.keys.target).contains(key)) {
            return defaultValue;
        }
        DispatchCallable callable = new DispatchCallable(this, 9, key);
        x_2 taskRunner = this.tasks;
        Future submit = ((ExecutorService) taskRunner.e).submit(callable);
        ErrorReporter reporter = (ErrorReporter) taskRunner.d;
        try {
            defaultValue = submit.get();
        } catch (Exception e) {
            reporter.report(e);
        }
        return defaultValue;
    }

    public final Object readValue(Object defaultValue, String key) {
        // Mode 0 never fetches, so a key missing from the cache yields defaultValue even if it is
        // a known key.
        switch (this.mode) {
            case 0:
                Lock lock = this.lock;
                lock.lock();
                try {
                    Object cached = this.cache.values.get(key);
                    if (cached != null) {
                        // getClass() here throws NullPointerException if mapper is null.
                        this.mapper.getClass();
                        if (cached instanceof Set) {
                            defaultValue = new HashSet((Set) cached);
                        } else {
                            defaultValue = cached;
                        }
                    }
                } finally {
                    lock.unlock();
                }
                break;
            default:
                Lock lock2 = this.lock;
                lock2.lock();
                try {
                    Object fetched = fetchValue(defaultValue, key);
                    this.mapper.getClass();
                    if (fetched instanceof Set) {
                        defaultValue = new HashSet((Set) fetched);
                    } else {
                        defaultValue = fetched;
                    }
                    break;
                } finally {
                    lock2.unlock();
                }
        }
        return defaultValue;
    }
}
