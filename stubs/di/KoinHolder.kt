// Stands in for Koin's renamed global context (di.KoinHolder): the started application, whose a is its container (null before Koin starts).
package di

import container.KoinContainer
import org.koin.core.context.GlobalContext

object KoinHolder {
    class StartedKoin(@JvmField val a: Any)

    @JvmStatic
    val application: StartedKoin?
        get() = GlobalContext.getOrNull()?.let { StartedKoin(KoinContainer(it)) }
}
