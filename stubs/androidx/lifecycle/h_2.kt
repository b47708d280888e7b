// Stands in for androidx.lifecycle's DispatchQueue (renamed h_2): a queue of runnables (d) drained by a().
package androidx.lifecycle

import java.util.ArrayDeque

class h_2 {
    @JvmField val d: ArrayDeque<Runnable> = ArrayDeque()
    @JvmField var paused = false
    @JvmField var finished = false
    private var draining = false

    /** Runs queued runnables while not paused (or finished); re-entrant calls return at once. */
    fun a() {
        if (draining) return
        draining = true
        try {
            while (d.isNotEmpty() && (finished || !paused)) {
                d.poll()?.run()
            }
        } finally {
            draining = false
        }
    }
}
