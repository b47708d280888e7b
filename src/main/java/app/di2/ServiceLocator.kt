package app.di2

import android.content.Context

/** Typed access to system services, failing loudly when the service is absent. */
object ServiceLocator {
    /**
     * The system service [name] of [context]. [parameterName] names the context argument in the
     * message thrown for a null context; [nullMessage] is thrown when the service is missing.
     */
    @JvmStatic
    fun getSystemService(context: Context?, parameterName: String, name: String, nullMessage: String): Any {
        if (context == null) throw NullPointerException("Parameter specified as non-null is null: $parameterName")
        return context.getSystemService(name) ?: throw NullPointerException(nullMessage)
    }
}
