// Stands in for renamed AndroidX DataStore preferences classes: PreferenceSnapshot = Preferences, PreferenceKey = a key.
package app.datastore

typealias PreferenceSnapshot = androidx.datastore.preferences.core.Preferences
typealias PreferenceKey = androidx.datastore.preferences.core.Preferences.Key<*>
