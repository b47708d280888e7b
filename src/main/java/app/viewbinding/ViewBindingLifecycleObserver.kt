/*
 * Lifecycle observer tied to one LifecycleViewBindingProperty. When its owner is destroyed, it
 * removes itself from that lifecycle and posts a ShowDialogTask holding the property to the main
 * looper.
 */
package app.viewbinding

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.F_2
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.util2.ShowDialogTask
import e2.ViewBinding

class ViewBindingLifecycleObserver<F : F_2, T : ViewBinding>(
    @JvmField val property: LifecycleViewBindingProperty<F, T>
) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        // The follow-up work for the property runs on the main thread.
        Handler(Looper.getMainLooper()).post(ShowDialogTask(27, property))
    }
}
