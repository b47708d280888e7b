package startup

import android.app.Application
import com.example.screenmirroring.tvcasting.di.mainModule
import containersetup.ContainerSetup
import di.coreModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.logger.Level

/**
 * The app's Koin declaration, run on the Koin application being set up: errors-only logging, the
 * application as Android context (registered before the modules, so definitions can reach it),
 * then the core and main modules. [kind] 3 is the application's declaration, the only one.
 */
class AppModulesDeclaration(val kind: Int, private val application: Application) : (ContainerSetup) -> Unit {
    override fun invoke(setup: ContainerSetup) {
        val koinApplication = setup.container
        koinApplication.androidLogger(Level.ERROR)
        koinApplication.androidContext(application)
        koinApplication.modules(listOf(coreModule, mainModule))
    }
}
