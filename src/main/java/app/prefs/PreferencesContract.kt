package app.prefs

/**
 * The app's settings store as its readers take it (read-only); PreferencesRepository is the one
 * implementation, and readers cast to it for the individual settings.
 */
interface PreferencesContract
