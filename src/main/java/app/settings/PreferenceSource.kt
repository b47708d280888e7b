package app.settings

import android.content.Context
import app.prefs.PreferenceStore

/**
 * An older settings store the DataStore migration reads from: the app context (its files hold the
 * old "preferences" folder) and the store the settings were kept in.
 */
class PreferenceSource(val context: Context, val preferenceStore: PreferenceStore)
