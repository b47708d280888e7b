/*
 * Builds the four services that ModuleDefinitions registers, using two-argument functions selected
 * by id whose second argument is never read. Id 0 assembles a PreferenceStore named "default" from
 * file, cache, lock, listener and codec parts, then copies legacy entries into it. Id 1 builds the
 * DataStore from a corruption handler, a migration from that PreferenceStore, a file producer and
 * a scope made from a job and the io dispatcher. Id 2 wraps the DataStore in a
 * DataStoreRepository, and any other id creates a NotificationHelper. Ids 1 and 2 resolve their
 * inputs from the scope, so they depend on ids 0 and 1 being registered there.
 */
package app.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import androidx.fragment.app.B_2
import app.service.NotificationHelper
import appscope.ScopeExtensions
import com.google.android.gms.internal.ads.j3_2
import common.CodecRegistry
import converters.ValueConverter
import corruption.CorruptionHandler
import app.dispatch3.DataStore
import datastore.FileProducer
import dispatch.AppDispatchers
import encoding.ValueDecoder
import encoding.ValueEncoder
import fallback.FallbackHandler
import injection.Scope
import kotlin.jvm.internal.Lambda
import listeners.ChangeDispatcher
import lists.SingletonLists
import loading.PreferenceLoader
import locks.NamedLock
import mappers.ValueMapper
import memory.MemoryCache
import migration.PreferencesMigration
import prefdefaults.DefaultConverters
import prefdefaults.DefaultMappers
import prefs.PreferenceCaches
import prefs.PreferenceStore
import repository.DataStoreRepository
import scopes.ScopeFactory
import serial.FileSerializer
import storage.FileStore
import writing.PreferenceWriter
import java.util.concurrent.ConcurrentHashMap

class ServiceDefinitions(@JvmField val id: Int) : Lambda<Any>(2), Function2<Any?, Any?, Any> {

    /**
     * p1 must be a Scope in every branch; p2 is ignored.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        return when (id) {
            0 -> {
                val scope = p1 as Scope
                val context: Context = ScopeExtensions.application(scope)
                // These registries are taken from PreferenceCaches rather than created here; only
                // memoryCaches is consulted directly, and the rest are handed to the parts built
                // below.
                val fileCaches = PreferenceCaches.fileCaches
                val backupCaches = PreferenceCaches.backupCaches
                val listenerRegistry = PreferenceCaches.listeners
                val memoryCaches = PreferenceCaches.memoryCaches
                val lockRegistry = PreferenceCaches.locks
                val instanceRegistry = PreferenceCaches.instances
                val fallbackHandler = FallbackHandler(4)
                val legacyPreferences = ArrayList<SharedPreferences>()
                val defaultConverter = DefaultConverters.converter
                val defaultMapper = DefaultMappers.mapper
                val filesDir = context.filesDir
                val changeDispatcher = ChangeDispatcher(7)
                // The thread check runs after the plain objects above but before any file-backed
                // part is built; when called off the main thread, the branch throws before any
                // store exists.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    throw B_2("Preferences should be instantiated in the main thread.")
                }
                // The name "default" is reused for the file, the file store, the lock, the memory
                // cache key, the listener store and the loader, so all of them refer to the same
                // preferences.
                val preferenceFile = FileStore(filesDir, "default")
                val serializer = FileSerializer(preferenceFile)
                val fileStore = FileStore("default", preferenceFile, fileCaches, backupCaches)
                val persistence = com.google.gson.internal.e_2(serializer, fileStore, defaultConverter, defaultMapper)
                val lock = NamedLock("default", lockRegistry)
                val cache = MemoryCache()
                val values: Map<Any?, Any?>
                // An existing map under "default" is reused, so a store built again here shares
                // in-memory values with the first one; otherwise a new ConcurrentHashMap is
                // registered for later builds.
                if (memoryCaches.containsKey("default")) {
                    @Suppress("UNCHECKED_CAST")
                    values = memoryCaches["default"] as Map<Any?, Any?>
                } else {
                    val created = ConcurrentHashMap<Any?, Any?>()
                    memoryCaches["default"] = created
                    values = created
                }
                cache.values = values
                val listenerStore = com.google.android.gms.internal.measurement.x_2(
                    "default",
                    changeDispatcher,
                    listenerRegistry,
                )
                // String, int, long and float each get a writer and a reader with matching indexes
                // 0 to 3, while booleans get only writer index 4 here.
                val codecs = CodecRegistry()
                val baseConverter = ValueConverter(29)
                codecs.converter = baseConverter
                val stringWriter = ValueEncoder(0)
                codecs.stringWriter = stringWriter
                val stringReader = ValueDecoder(0)
                codecs.stringReader = stringReader
                val intWriter = ValueEncoder(1)
                codecs.intWriter = intWriter
                val intReader = ValueDecoder(1)
                codecs.intReader = intReader
                val longWriter = ValueEncoder(2)
                codecs.longWriter = longWriter
                val longReader = ValueDecoder(2)
                codecs.longReader = longReader
                val floatWriter = ValueEncoder(3)
                codecs.floatWriter = floatWriter
                val floatReader = ValueDecoder(3)
                codecs.floatReader = floatReader
                codecs.booleanWriter = ValueEncoder(4)
                val baseMapper = ValueMapper(29)
                codecs.mapper = baseMapper
                // The adapter receives the converter, the mapper, the four writer and reader pairs
                // and the fallback handler, but not the boolean writer.
                codecs.adapter = j3_2(
                    baseConverter,
                    stringWriter,
                    baseMapper,
                    stringReader,
                    intWriter,
                    intReader,
                    longWriter,
                    longReader,
                    floatWriter,
                    floatReader,
                    fallbackHandler,
                )
                val loader = PreferenceLoader(
                    context,
                    "default",
                    lock,
                    cache,
                    codecs,
                    listenerStore,
                    defaultMapper,
                    preferenceFile,
                    instanceRegistry,
                )
                val writer = PreferenceWriter(fileStore, listenerStore, lock, cache, persistence, codecs, 0)
                // The loader, the writer and the store are all given the same lock, cache, codecs
                // and listener store objects, so they work on one in-memory cache and one lock.
                val preferenceStore = PreferenceStore(
                    persistence,
                    loader,
                    lock,
                    cache,
                    listenerStore,
                    codecs,
                    fileStore,
                    writer,
                )
                // Moves the entries of each legacy preferences file into the store and clears it afterwards
                for (preferences in legacyPreferences) {
                    val all = preferences.all
                    if (all.isEmpty()) {
                        continue
                    }
                    val editor = preferenceStore.edit()
                    // Each value is written according to its runtime type; a value of none of the
                    // six types, such as null, is skipped.
                    for (key in all.keys) {
                        val value = all[key]
                        if (value is String) {
                            editor.writeString(key, value)
                        }
                        if (value is Set<*>) {
                            editor.writeStringSet(key, value)
                        }
                        if (value is Int) {
                            editor.writeInt(value, key)
                        }
                        if (value is Long) {
                            editor.writeLong(key, value)
                        }
                        if (value is Float) {
                            editor.writeFloat(key, value)
                        }
                        if (value is Boolean) {
                            editor.writeBoolean(key, value)
                        }
                    }
                    // The legacy file is cleared only after the store's commit returns true, so
                    // its entries are kept when a commit fails.
                    if (editor.commit()) {
                        preferences.edit().clear().commit()
                    }
                }
                preferenceStore
            }

            1 -> {
                val scope = p1 as Scope
                val errorHandler = ModuleDefinitions.ERROR_HANDLER
                // Wraps ModuleDefinitions.ERROR_HANDLER, the id 0 function there, as the handler
                // for corrupted data.
                val corruptionHandler = CorruptionHandler(errorHandler)
                val application: Application = ScopeExtensions.application(scope)
                // If the PreferenceStore has not been created yet in this scope, this lookup runs
                // the PREFERENCES function, so its main-thread requirement then applies to this
                // call too.
                val preferenceStore = scope.get(null, PreferenceStore::class, null) as PreferenceStore
                // The migration list holds a single PreferencesMigration built from the
                // application and that store.
                val migrations = SingletonLists.of(PreferencesMigration(application, preferenceStore))
                val fileProducer = FileProducer(5, scope)
                val dispatcher = AppDispatchers.io
                // The job and the io dispatcher are combined with + and passed to
                // ScopeFactory.create; the result of d_2.j is the value of this definition.
                val job = com.bumptech.glide.e_2.b()
                com.bumptech.glide.d_2.j(
                    corruptionHandler,
                    migrations,
                    ScopeFactory.create(job + dispatcher),
                    fileProducer,
                )
            }

            2 -> {
                val scope = p1 as Scope
                // Resolving the DataStore here can in turn require the PreferenceStore, as the id
                // 1 branch shows.
                val dataStore = scope.get(null, DataStore::class, null) as DataStore
                DataStoreRepository(dataStore)
            }

            else -> {
                // Any id other than 0, 1 or 2 lands here.
                val scope = p1 as Scope
                val application: Application = ScopeExtensions.application(scope)
                NotificationHelper(application)
            }
        }
    }

    /**
     * Ids 0 to 3 match the branches of invoke, and ModuleDefinitions passes these instances as the
     * factory functions of its bean definitions.
     */
    companion object {
        @JvmField
        val PREFERENCES = ServiceDefinitions(0)

        @JvmField
        val DATA_STORE = ServiceDefinitions(1)

        @JvmField
        val REPOSITORY = ServiceDefinitions(2)

        @JvmField
        val NOTIFICATION_HELPER = ServiceDefinitions(3)
    }
}
