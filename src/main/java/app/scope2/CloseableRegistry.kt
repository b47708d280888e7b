package app.scope2

import sync.SyncLock

public class CloseableRegistry {

    @JvmField
    public val lock = SyncLock()
    @JvmField
    public val keyedCloseables = mutableMapOf<String, AutoCloseable>()

    @JvmField
    public val closeables = mutableSetOf<AutoCloseable>()

    /**
     * Volatile so the unlocked check in addCloseable sees a close made on another thread.
     */
    @Volatile
    @JvmField
    public var closed = false

    /**
     * Adds a closeable into the current registry.
     *
     * If the registry is already closed, the closeable is closed right away.
     *
     * @param closeable target closeable
     */
    public fun addCloseable(closeable: AutoCloseable) {
        if (closed) {
            // Since lifetime of all given closeables is already
            // expired, closing the same right away
            closeQuietly(closeable)
            return
        }

        // Adding closeable under the lock
        synchronized(lock) {
            // A set, so adding the same closeable twice stores it once.
            closeables.add(closeable)
        }
    }

    public companion object {

        /**
         * A null closeable is ignored. Exceptions from close are rethrown wrapped in
         * RuntimeException, while Errors pass through unwrapped.
         */
        @JvmStatic
        public fun closeQuietly(closeable: AutoCloseable?) {
            try {
                closeable?.close()
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
    }
}
