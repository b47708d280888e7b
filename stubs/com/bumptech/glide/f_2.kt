// Stands in for the renamed helper class com.bumptech.glide.f_2 (not Glide itself): as a type, an EmojiCompat metadata
// loader callback (m0 = failed, n0 = loaded); its statics hand on to served code: F = ContextCompat.getDrawable,
// A = a view's coroutine scope, l0 = launch with defaults, E0 = runBlocking, r = empty Preferences, g0 = network check,
// G = a callback's log id, Q = the local device's uuid.
package com.bumptech.glide

import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class f_2 {
    /** Loading failed. */
    abstract fun m0(error: Throwable)

    /** Loading finished with the metadata repository. */
    abstract fun n0(repository: Any?)

    companion object {
        /** ContextCompat.getDrawable. */
        @JvmStatic
        fun F(context: Context, drawableRes: Int): Drawable? = ContextCompat.getDrawable(context, drawableRes)

        /** The coroutine scope of the lifecycle owning the view (its tree, else its activity), else a main-thread scope. */
        @JvmStatic
        fun A(view: View): CoroutineScope {
            var owner: LifecycleOwner? = view.findViewTreeLifecycleOwner()
            var context: Context? = view.context
            while (owner == null && context != null) {
                if (context is LifecycleOwner) owner = context
                context = (context as? ContextWrapper)?.baseContext
            }
            return owner?.lifecycleScope ?: MainScope()
        }

        /**
         * launch with defaults: mask bit 1 leaves the context out, bit 2 the start mode (start 0 = DEFAULT,
         * 1 = LAZY, 2 = ATOMIC, 3 = UNDISPATCHED); block is a suspend CoroutineScope lambda.
         */
        @JvmStatic
        fun l0(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Any, mask: Int): Job {
            val ctx = if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context
            val mode = if (mask and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.entries[start]
            @Suppress("UNCHECKED_CAST")
            return scope.launch(ctx, mode, block as suspend CoroutineScope.() -> Unit)
        }

        /** runBlocking over a suspend CoroutineScope lambda. */
        @JvmStatic
        fun E0(block: Any): Any? {
            @Suppress("UNCHECKED_CAST")
            return runBlocking(block = block as suspend CoroutineScope.() -> Any?)
        }

        /** The empty preferences. */
        @JvmStatic
        fun r(): Preferences = emptyPreferences()

        /** Whether the device has a connected network with internet. */
        @JvmStatic
        fun g0(context: Context): Boolean {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
                return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            }
            @Suppress("DEPRECATION")
            return cm.activeNetworkInfo?.isConnected == true
        }

        /** The id a callback is logged under: its class and identity. */
        @JvmStatic
        fun G(callback: Any?): String =
            if (callback == null) "null" else callback.javaClass.simpleName + "@" + Integer.toHexString(System.identityHashCode(callback))

        private val localUuid: String by lazy { java.util.UUID.randomUUID().toString() }

        /** The uuid this device is discovered under: one random uuid for the life of the process. */
        @JvmStatic
        fun Q(): String = localUuid
    }
}
