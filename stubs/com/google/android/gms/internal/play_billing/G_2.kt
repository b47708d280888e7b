// Stands in for an obfuscated shared helper class merged into com.google.android.gms.internal.play_billing (G_2):
// class lookup without initialisation, and coroutine-context cancellation checks.
package com.google.android.gms.internal.play_billing

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive

object G_2 {
    /** The class named [name] in [loader], not initialised, or null when the loader has none. */
    @JvmStatic
    fun H(loader: ClassLoader, name: String): Class<*>? = try {
        Class.forName(name, false, loader)
    } catch (e: ClassNotFoundException) {
        null
    }

    /** Throws the job's CancellationException when the job of [context] is no longer active. */
    @JvmStatic
    fun x(context: CoroutineContext) {
        context.ensureActive()
    }

    /** Cancels the job of [context] (if any) with [cause]. */
    @JvmStatic
    fun d(context: CoroutineContext, cause: kotlinx.coroutines.CancellationException?) {
        context.cancel(cause)
    }

    /** The emoji font config of the device's font provider (emoji2 DefaultEmojiCompatConfig), or null when none is installed. */
    @JvmStatic
    fun j(context: android.content.Context): app.tasks.FontConfig? =
        (androidx.emoji2.text.DefaultEmojiCompatConfig.create(context) as? androidx.emoji2.text.FontRequestEmojiCompatConfig)
            ?.let { app.tasks.FontConfig(it) }
}
