/*
 * Ties one registry key to a lifecycle. On start it registers the callback and delivers any result
 * that came in meanwhile; on stop it unregisters, and on destroy it asks the registry to release
 * the key. A result can come from two places: an already parsed object in pendingResults, or a raw
 * ActivityResult in savedState that the contract parses.
 */
package activityresult

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import coroutines.BundleCompat

import contract.ActivityResultContract

class ActivityResultObserver<I, O>(

    val host: ActivityResultRegistry,

    val key: String,

    val callback: ActivityResultCallback<O>,

    val contract: ActivityResultContract<I, O>

) : LifecycleEventObserver {

    override fun onStateChanged(

        source: LifecycleOwner, event: Lifecycle.Event

    ) {

        if (Lifecycle.Event.ON_START == event) {

            host.callbacks[key] = CallbackEntry(contract, callback)

            if (host.pendingResults.containsKey(key)) {

                val result = host.pendingResults[key]

                // Removed before delivery, so a later start does not hand over the same result
                // again.
                host.pendingResults.remove(key)

                callback.onResult(
                    result as O
                )

            }

            val result = BundleCompat.getParcelable(
                host.savedState, key
            ) as ActivityResult?

            if (result != null) {

                host.savedState.remove(key)

                callback.onResult(

                    contract.parseResult(
                        result.resultCode, result.data
                    )

                )

            }

        } else if (Lifecycle.Event.ON_STOP == event) {

            host.callbacks.remove(key)

        } else if (Lifecycle.Event.ON_DESTROY == event) {

            host.releaseKey(key)

        }

    }

}
