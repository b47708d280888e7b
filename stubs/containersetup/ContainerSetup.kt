// Stands in for Koin's renamed application set-up step (KoinApplication being declared, then started).
package containersetup

import org.koin.core.KoinApplication

/**
 * One Koin application being set up: the declaration fills [container], then [finish] creates the
 * instances declared to be made at start.
 */
class ContainerSetup {
    val container: KoinApplication = KoinApplication.init()

    fun finish() {
        container.createEagerInstances()
    }
}
