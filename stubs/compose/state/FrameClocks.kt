// Stands in for Compose's frame-clock choices (compose.state.CallbackEntry / FallbackEntry): with a main looper, frames come from
// the Choreographer; without one, from a plain fallback clock.
package compose.state

import android.view.Choreographer
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

object CallbackEntry {
    /** Waits for the next frame and gives its time in nanoseconds. */
    suspend fun awaitFrame(): Long = suspendCancellableCoroutine { cont ->
        Choreographer.getInstance().postFrameCallback { frameTimeNanos -> cont.resume(frameTimeNanos) }
    }

    override fun toString(): String = "ChoreographerFrameClock"
}

object FallbackEntry {
    /** About 60 frames a second when no main looper exists. */
    suspend fun awaitFrame(): Long {
        delay(16)
        return System.nanoTime()
    }

    override fun toString(): String = "FallbackFrameClock"
}
