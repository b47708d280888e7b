// Stand-in for the renamed com.bumptech.glide.d_2: j is PreferenceDataStoreFactory.create (served androidx.datastore).
package com.bumptech.glide

import androidx.datastore.core.DataMigration
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import java.io.File

object d_2 {
    /** The preferences DataStore over the file produceFile gives, running migrations first. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun j(
        corruptionHandler: ReplaceFileCorruptionHandler<*>?,
        migrations: List<*>,
        scope: CoroutineScope,
        produceFile: Function0<*>
    ): app.dispatch3.DataStore = app.dispatch3.DataStore(
        PreferenceDataStoreFactory.create(
            corruptionHandler as ReplaceFileCorruptionHandler<Preferences>?,
            migrations as List<DataMigration<Preferences>>,
            scope
        ) { produceFile.invoke() as File }
    )

    /** A class as the ViewModel lookup uses it: i() is its canonical name (null for local and anonymous classes). */
    class ClassRef(@JvmField val jClass: Class<*>) {
        fun i(): String? = jClass.canonicalName
    }

    @JvmStatic
    fun B(jClass: Class<*>): ClassRef = ClassRef(jClass)
}
