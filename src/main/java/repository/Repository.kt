package repository

/** The settings as their readers take them. */
typealias Repository = app.prefs.PreferencesContract
