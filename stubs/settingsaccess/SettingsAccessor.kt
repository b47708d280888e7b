// Stands in for a renamed library helper: gives access to a settings store's data.
package settingsaccess

import app.dispatch3.SettingsStore

class SettingsAccessor(@JvmField val store: SettingsStore) {
    val data get() = store.dataStore.data
}
