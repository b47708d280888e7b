// Stands in for FirebaseApp's component lookup (renamed app.components.AppComponents): one instance per component class, made on first request.
package app.components

import java.util.concurrent.ConcurrentHashMap

class AppComponents private constructor() {
    private val components = ConcurrentHashMap<Class<*>, Any>()

    /** The component of [type], made with its no-argument constructor the first time it is asked for. */
    fun <T : Any> get(type: Class<T>): T =
        type.cast(components.getOrPut(type) { type.getDeclaredConstructor().newInstance() })

    companion object {
        private val default = AppComponents()

        /** The default app's components. */
        @JvmStatic
        fun instance(): AppComponents = default
    }
}
