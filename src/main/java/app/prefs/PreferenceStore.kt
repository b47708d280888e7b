package app.prefs

import android.content.SharedPreferences

/** The key-value store the app settings are kept in. */
typealias PreferenceStore = SharedPreferences
