package di

import app.di.ModuleDefinitions
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The app's core Koin module: ModuleDefinitions fills it with the preference store, its data
 * store, the repository over it (also bound as Repository) and the notification helper.
 */
val coreModule: Module = module { ModuleDefinitions.MODULE.invoke(this) }
