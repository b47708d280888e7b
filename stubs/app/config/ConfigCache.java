// Stand-in for Firebase Remote Config's config cache client (renamed internal): one container held in memory.
package app.config;

import java.util.concurrent.Executor;

import tasks.Task;
import tasks.TaskHandle;

public final class ConfigCache {
    public final Executor executor;
    private volatile ConfigContainer container;

    public ConfigCache(Executor executor) {
        this.executor = executor;
    }

    /** The container now held, or null. */
    public ConfigContainer source() {
        return container;
    }

    public void set(ConfigContainer value) {
        container = value;
    }

    /** A task completed with the container now held (null when none). */
    public Task load() {
        TaskHandle task = new TaskHandle();
        task.setResult(container);
        return task;
    }
}
