// Stands in for androidx.activity.OnBackPressedDispatcher under the renamed name app.util2.OnBackPressedDispatcher, and for ComponentActivity's back-invoker hookup the code calls by name.
package app.util2

import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

typealias OnBackPressedDispatcher = androidx.activity.OnBackPressedDispatcher

/** Once the activity is created, hands its platform back-invoked dispatcher (API 33+) to [dispatcher]. */
fun androidx.activity.ComponentActivity.addObserverForBackInvoker(dispatcher: OnBackPressedDispatcher) {
    val activity = this
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_CREATE && Build.VERSION.SDK_INT >= 33) {
            dispatcher.setOnBackInvokedDispatcher(activity.onBackInvokedDispatcher)
        }
    })
}
