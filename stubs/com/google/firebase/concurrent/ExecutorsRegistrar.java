// Stands in for Firebase's executors registrar: the shared background, blocking and lite executors, each made on
// first use.
package com.google.firebase.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Supplier;

public final class ExecutorsRegistrar {
    private ExecutorsRegistrar() {}

    /** Background executor: one thread per core. */
    public static final Supplier<ScheduledExecutorService> a =
            once(() -> Executors.newScheduledThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors())));
    /** Blocking executor: for calls that wait on I/O. */
    public static final Supplier<ScheduledExecutorService> b =
            once(() -> Executors.newScheduledThreadPool(4));
    /** Lite executor: short tasks. */
    public static final Supplier<ScheduledExecutorService> c =
            once(() -> Executors.newScheduledThreadPool(Math.max(1, Runtime.getRuntime().availableProcessors())));

    private static <T> Supplier<T> once(Supplier<T> factory) {
        return new Supplier<T>() {
            private T value;

            @Override
            public synchronized T get() {
                if (value == null) value = factory.get();
                return value;
            }
        };
    }
}
