// Stand-in for the Google Mobile Ads SDK's shared executors (renamed adsutil.SharedExecutors).
package adsutil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SharedExecutors {
    /** Runs work off the main thread, on daemon threads. */
    public static final ExecutorService background = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "AdsBackground");
        thread.setDaemon(true);
        return thread;
    });

    private SharedExecutors() {}
}
