// Stands in for media3's renamed no-op sync callback (surface.SyncCallback): run when the synced surface is ready; nothing more to do.
package surface

class SyncCallback(@JvmField val kind: Int) : Runnable {
    override fun run() {}
}
