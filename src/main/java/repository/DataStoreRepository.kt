package repository

/** The settings repository over the preferences DataStore. */
typealias DataStoreRepository = app.prefs.PreferencesRepository
