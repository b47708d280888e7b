// Stand-in for a renamed Google Mobile Ads SDK internal (iN): makes the ad request enqueuer threads, at the given thread priority.
package com.google.android.gms.internal.ads;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class iN implements ThreadFactory {
    private final int priority;
    private final AtomicInteger count = new AtomicInteger();

    public iN(int priority) {
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(() -> {
            android.os.Process.setThreadPriority(priority);
            runnable.run();
        }, "AdEnqueuer(" + count.incrementAndGet() + ")");
        thread.setDaemon(true);
        return thread;
    }
}
