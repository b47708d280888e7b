// Stands in for the androidx ActivityResultRegistry as the tree's activityresult copy uses it: the callbacks of the started
// owners by key, results that arrived while no callback was registered, results kept in the saved state, key release.
package activityresult

import android.os.Bundle

open class ActivityResultRegistry {
    val callbacks: MutableMap<String, CallbackEntry<*>> = HashMap()
    val pendingResults: MutableMap<String, Any?> = HashMap()
    val savedState: Bundle = Bundle()

    /** Forgets the key with its callback and any result waiting for it. */
    open fun releaseKey(key: String) {
        callbacks.remove(key)
        pendingResults.remove(key)
        savedState.remove(key)
    }
}
