// Stand-in for Firebase Remote Config's cache update continuation (renamed internal).
package app.config;

import tasks.Task;
import tasks.TaskContinuation;
import tasks.TaskHandle;

/** After the store, the cache holds the container; the next task gives it. */
public final class CacheUpdateContinuation implements TaskContinuation {
    private final ConfigCache cache;
    private final ConfigContainer container;

    public CacheUpdateContinuation(ConfigCache cache, ConfigContainer container) {
        this.cache = cache;
        this.container = container;
    }

    @Override
    public Object then(Task task) {
        TaskHandle next = new TaskHandle();
        if (task.isSuccessful()) {
            cache.set(container);
            next.setResult(container);
        } else if (task.isCanceled()) {
            next.setCanceled();
        } else {
            next.setException(task.getException());
        }
        return next;
    }
}
