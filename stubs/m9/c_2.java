// Stands in for a renamed Samsung SmartView executor helper (m9.c_2): a runs a task on the SDK's background thread.
package m9;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class c_2 {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "smartview-search");
        t.setDaemon(true);
        return t;
    });

    private c_2() {}

    public static void a(Runnable task) {
        EXECUTOR.execute(task);
    }
}
