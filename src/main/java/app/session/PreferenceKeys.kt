/*
 * Holds the typed String preference key named session_id.
 */
package app.session

import preferences.PreferenceKey

object PreferenceKeys {

    val sessionIdKey = PreferenceKey<String>("session_id")
}
