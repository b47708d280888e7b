/*
 * Logger callbacks picked by kind: only kind 1 writes the value to the error log under the
 * Progress tag, while kinds 0, 2 and every other kind ignore it.
 */
package app.casting.callbacks

import android.util.Log

class ProgressLogger(private val kind: Int) : (Any?) -> Unit {

    override fun invoke(progress: Any?) {
        when (kind) {
            0 -> { /* no-op */ }
            1 -> Log.e("Progress", "onCreate: $progress")
            2 -> { /* no-op */ }
            else -> { /* no-op */ }
        }
    }

    companion object {
        /**
         * The four shared instances differ only by kind, so only progressInstance logs anything.
         */
        val booleanInstance = ProgressLogger(0)
        val progressInstance = ProgressLogger(1)
        val floatInstance = ProgressLogger(2)
        val intInstance = ProgressLogger(3)
    }
}
