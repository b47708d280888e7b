// Stands in for a renamed DataStore internal (app.dispatch3.SettingsStore): a preferences store.
package app.dispatch3

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

class SettingsStore(@JvmField val dataStore: DataStore<Preferences>)
