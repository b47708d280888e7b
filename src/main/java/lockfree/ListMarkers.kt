// Stands in for a renamed kotlinx.coroutines internal (lockfree.ListMarkers): the markers of lock-free list operations.
// Lives here because it names the app's TextJoiner (the coroutines symbol).
package lockfree

import app.core.TextJoiner

object ListMarkers {
    @JvmField
    val conditionFailed = TextJoiner("CONDITION_FALSE", 6)
}
