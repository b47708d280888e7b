package app.discovery

import androidx.lifecycle.Observer

/**
 * Hands each value a LiveData delivers to [action]. [kind] tells the screens' observers apart;
 * every kind forwards the value alike.
 */
class LiveDataObserver<T>(val kind: Int, private val action: (T) -> Any?) : Observer<T> {
    override fun onChanged(value: T) {
        action(value)
    }
}
