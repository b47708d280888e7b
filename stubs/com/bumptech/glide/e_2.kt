// Stands in for the renamed helper class com.bumptech.glide.e_2 (not Glide itself); its statics hand on to served code:
// p = checkState, X(owner).b(cls) = ViewModelProvider(owner).get(cls), P = run each dialog listener,
// Y = the DataStore preferences file, b = SupervisorJob.
package com.bumptech.glide

import android.content.Context
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import java.io.File

object e_2 {
    /** Throws IllegalStateException with message when state is false. */
    @JvmStatic
    fun p(state: Boolean, message: String) {
        check(state) { message }
    }

    @JvmStatic
    fun X(owner: ViewModelStoreOwner): Provider = Provider(ViewModelProvider(owner))

    class Provider(private val provider: ViewModelProvider) {
        /** The owner's view model of that class, made by the owner's default factory the first time. */
        fun <T : ViewModel> b(modelClass: Class<T>): T = provider[modelClass]
    }

    /** Calls each listener with the dialog, in order. */
    @JvmStatic
    fun <D> P(listeners: List<(D) -> Unit>, dialog: D) {
        for (listener in listeners) listener(dialog)
    }

    /** The file DataStore keeps the named preferences in. */
    @JvmStatic
    fun Y(context: Context, name: String): File = context.preferencesDataStoreFile(name)

    @JvmStatic
    fun b(): CompletableJob = SupervisorJob()
}
