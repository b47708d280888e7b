/*
 * Supplies two one-argument functions, selected by id. Id 0 handles a data store
 * CorruptionException by reporting it and returning the value of f_2.r(). Any other id fills a
 * dependency module with four root-scoped singleton definitions whose factories are the
 * ServiceDefinitions lambdas, and adds Repository as a second type for the repository. Both
 * functions are shared instances in the companion, and ServiceDefinitions uses ERROR_HANDLER when
 * it builds the DataStore.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.di

import app.service.NotificationHelper
import common.ErrorReporter
import datastore.CorruptionException
import app.dispatch3.DataStore
import definition.BeanDefinition
import instance.SingleFactory
import keys.IndexKeys
import kotlin.jvm.internal.Lambda
import lists.EmptyList
import lists.ListAppender
import modules.Module
import prefs.PreferenceStore
import registry.ScopeRegistry
import repository.DataStoreRepository
import repository.Repository

class ModuleDefinitions(@JvmField val id: Int) : Lambda<Any>(1), Function1<Any?, Any> {

    /**
     * p1 must be a CorruptionException for id 0 and a Module for every other id; a wrong type
     * fails the cast.
     */
    override fun invoke(p1: Any?): Any {
        when (id) {
            0 -> {
                val exception = p1 as CorruptionException
                ErrorReporter.report(exception)
                return com.bumptech.glide.f_2.r()
            }

            else -> {
                val module = p1 as Module
                val rootQualifier = ScopeRegistry.rootScopeQualifier
                // Every definition below starts from the root scope qualifier and this empty list
                // of secondary types.
                val noSecondaryTypes = EmptyList.INSTANCE

                val preferencesDefinition = BeanDefinition(
                    rootQualifier,
                    PreferenceStore::class,
                    ServiceDefinitions.PREFERENCES,
                    noSecondaryTypes,
                )
                val preferencesFactory = SingleFactory(preferencesDefinition)
                module.indexPrimaryType(preferencesFactory)
                // The module's createdAtStart flag is read once and applied to all four factories;
                // each factory is always indexed by primary type, and is also passed to
                // prepareForCreationAtStart when the flag is set.
                val createdAtStart = module.createdAtStart
                if (createdAtStart) {
                    module.prepareForCreationAtStart(preferencesFactory)
                }

                val dataStoreDefinition = BeanDefinition(
                    rootQualifier,
                    DataStore::class,
                    ServiceDefinitions.DATA_STORE,
                    noSecondaryTypes,
                )
                val dataStoreFactory = SingleFactory(dataStoreDefinition)
                module.indexPrimaryType(dataStoreFactory)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(dataStoreFactory)
                }

                val repositoryDefinition = BeanDefinition(
                    rootQualifier,
                    DataStoreRepository::class,
                    ServiceDefinitions.REPOSITORY,
                    noSecondaryTypes,
                )
                val repositoryFactory = SingleFactory(repositoryDefinition)
                module.indexPrimaryType(repositoryFactory)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(repositoryFactory)
                }
                val binding = Pair(module, repositoryFactory)
                // Also registers the repository under its interface type
                val boundType = Repository::class
                // Combines Repository with the definition's current secondary types, which are
                // empty here, so the list ends up holding only Repository.
                val secondaryTypes = ListAppender.plus(boundType, repositoryDefinition.secondaryTypes as Collection<*>)
                repositoryDefinition.secondaryTypes = secondaryTypes
                // The key is built from Repository, a null qualifier and the root scope, so the
                // Repository key maps to the same factory object as DataStoreRepository.
                module.saveMapping(IndexKeys.indexKey(boundType, null, rootQualifier), repositoryFactory, true)

                val helperDefinition = BeanDefinition(
                    rootQualifier,
                    NotificationHelper::class,
                    ServiceDefinitions.NOTIFICATION_HELPER,
                    noSecondaryTypes,
                )
                val helperFactory = SingleFactory(helperDefinition)
                module.indexPrimaryType(helperFactory)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(helperFactory)
                }
                // The module branch yields Unit; only the id 0 branch returns a real value.
                return Unit
            }
        }
    }

    companion object {
        /**
         * Reports a corrupted data store file and supplies empty content in its place.
         */
        @JvmField
        val ERROR_HANDLER = ModuleDefinitions(0)

        /**
         * Registers the four service definitions when it is invoked with a module.
         */
        @JvmField
        val MODULE = ModuleDefinitions(1)
    }
}
