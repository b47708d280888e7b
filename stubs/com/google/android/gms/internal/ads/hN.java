// Stand-in for a renamed Google Mobile Ads SDK internal (hN): makes the ad adapter threads, at the given thread priority.
package com.google.android.gms.internal.ads;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class hN implements ThreadFactory {
    private final int priority;
    private final AtomicInteger count = new AtomicInteger();

    public hN(int priority) {
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(() -> {
            android.os.Process.setThreadPriority(priority);
            runnable.run();
        }, "AdWorker(" + count.incrementAndGet() + ")");
        thread.setDaemon(true);
        return thread;
    }
}
