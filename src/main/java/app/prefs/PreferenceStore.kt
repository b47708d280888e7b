package app.prefs

/** The key-value store the app settings were kept in before the DataStore (a SharedPreferences with keys()). */
typealias PreferenceStore = prefs.PreferenceStore
