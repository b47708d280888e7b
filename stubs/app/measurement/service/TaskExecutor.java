// Stands in for Analytics for Firebase's renamed worker (app.measurement.service.TaskExecutor): one worker thread runs the tasks;
// checkOnThread fails when called from any other thread.
package app.measurement.service;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class TaskExecutor {
    private volatile Thread worker;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Measurement Worker");
        thread.setDaemon(true);
        worker = thread;
        return thread;
    });

    public Future<?> execute(Runnable task) {
        return executor.submit(task);
    }

    public boolean isOnThread() {
        return Thread.currentThread() == worker;
    }

    public void checkOnThread() {
        if (!isOnThread()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
