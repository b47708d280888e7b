// Stands in for Koin's renamed global context holder (org.koin.core.context.GlobalContext).
package container

import org.koin.core.KoinApplication
import org.koin.core.context.GlobalContext

/**
 * The process's started Koin application. Setting it starts it in Koin's global context, so
 * `inject()`/`get()` from Android components resolve against it; setting null stops it.
 */
object SharedContainer {
    /** Lock for starting the container. */
    val instance: Any = GlobalContext

    var current: KoinApplication?
        // Koin keeps the last application object after stopKoin; only a running Koin counts.
        get() = if (GlobalContext.getOrNull() == null) null else GlobalContext.getKoinApplicationOrNull()
        set(value) {
            if (value == null) GlobalContext.stopKoin() else GlobalContext.startKoin(value)
        }
}
