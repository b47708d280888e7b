// Stands in for renamed AndroidX DataStore classes: i_2 = a DataStore (a = updateData), DataStore = the app's
// preferences DataStore (served androidx.datastore does the work).
package app.dispatch3

import androidx.datastore.preferences.core.Preferences

open class i_2<T>(private val delegate: androidx.datastore.core.DataStore<T>) : androidx.datastore.core.DataStore<T> by delegate {
    suspend fun a(transform: suspend (T) -> T): T = updateData(transform)
}

class DataStore(delegate: androidx.datastore.core.DataStore<Preferences>) : i_2<Preferences>(delegate)
