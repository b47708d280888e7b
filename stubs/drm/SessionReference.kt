// Stands in for media3's renamed PreacquiredSessionReference (drm.SessionReference): a session taken ahead of use, until released.
package drm

class SessionReference(@JvmField val manager: SessionManager, @JvmField val eventDispatcher: Any?) {
    @JvmField var isReleased = false
    @JvmField var session: SessionManager.Session? = null

    fun release() {
        if (isReleased) return
        session?.released = true
        session = null
        isReleased = true
        manager.references.remove(this)
    }
}
