package app.di

import modules.ModuleAccess
import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/** Scope.get in the argument order the definitions use: (qualifier, class, parameters). */
internal fun <T : Any> Scope.get(qualifier: Qualifier?, clazz: KClass<T>, parameters: (() -> ParametersHolder)?): T =
    get(clazz, qualifier, parameters)

/** Koin's Module.saveMapping (see ModuleAccess): maps factory under mapping; the definitions always allow it to replace an earlier one. */
internal fun Module.saveMapping(mapping: String, factory: InstanceFactory<*>, @Suppress("UNUSED_PARAMETER") allowOverride: Boolean) =
    ModuleAccess.saveMapping(this, mapping, factory)

internal val Module.createdAtStart: Boolean
    get() = ModuleAccess.createdAtStart(this)
