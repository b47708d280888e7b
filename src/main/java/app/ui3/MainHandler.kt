/*
 * Provides an asynchronous Handler on a given Looper across Android versions and keeps one for the
 * main looper. The shared handler is built when the companion initializes and stays null if
 * creation throws.
 */
package app.ui3

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

abstract class MainHandler {
    companion object {
        @Volatile
        private var choreographer: Choreographer? = null

        /**
         * runCatching turns any reflection failure into a null handler instead of a failed class
         * initialization.
         */
        private val handler = runCatching {
            AsyncHandlerContext(createHandler(Looper.getMainLooper()))
        }.getOrNull()

        /**
         * Creates a new asynchronous [Handler].
         * @param looper Looper instance used for handler's callback invocations.
         * @return Handler instance.
         */
        @JvmStatic
        @Throws(
            IllegalAccessException::class,
            InstantiationException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        fun createHandler(looper: Looper): Handler {
            // From API 28 on, the static Handler.createAsync is called through reflection with a
            // null receiver.
            return if (Build.VERSION.SDK_INT >= 28) {
                Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
            } else {
                val constructor: Constructor<Handler>?
                try {
                    // Below API 28, this is the hidden constructor whose boolean argument marks
                    // the handler asynchronous, and newInstance passes true for it.
                    constructor = Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                } catch (ignored: NoSuchMethodException) {
                    // Constructor absent. Fall back to a non-async handler.
                    return Handler(looper)
                }
                constructor.newInstance(looper, null, true)
            }
        }
    }
}
