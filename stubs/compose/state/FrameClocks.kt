// Stands in for Compose's frame-clock choices (compose.state.CallbackEntry / FallbackEntry): with a main looper, the
// Choreographer's clock; without one, a plain fallback clock. The code only picks one.
package compose.state

object CallbackEntry {
    override fun toString(): String = "ChoreographerFrameClock"
}

object FallbackEntry {
    override fun toString(): String = "FallbackFrameClock"
}
