// Stands in for a renamed sync component (app.sync.SyncManager): sync(force) brings its state up to date.
package app.sync

interface SyncManager {
    fun sync(force: Boolean)
}
