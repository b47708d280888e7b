// Stands in for media3-ui's TimeBar.OnScrubListener (renamed I1.Q_2): the served listener, its calls under the renamed names.
package I1

import androidx.media3.ui.TimeBar

interface Q_2 : TimeBar.OnScrubListener {
    /** The scrub position moved. */
    fun a(timeBar: TimeBar, position: Long)

    /** The scrub ended at [position]; [canceled] when it was cancelled. */
    fun b(timeBar: TimeBar, position: Long, canceled: Boolean)

    /** A scrub started at [position]. */
    fun c(timeBar: TimeBar, position: Long)

    override fun onScrubStart(timeBar: TimeBar, position: Long) = c(timeBar, position)

    override fun onScrubMove(timeBar: TimeBar, position: Long) = a(timeBar, position)

    override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) = b(timeBar, position, canceled)
}
