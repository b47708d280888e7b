package app.prefs

import androidx.datastore.preferences.core.Preferences
import app.http.ExceptionHandlerCoroutine
import kotlinx.coroutines.flow.FlowCollector

/** The name a key is stored under (the renamed Preferences.Key.name). */
val <T> Preferences.Key<T>.a: String
    get() = name

/** The value stored under key, or null (the renamed Preferences.get). */
fun <T> Preferences.a(key: Preferences.Key<T>): T? = get(key)

/**
 * The catch step of a setting's flow: ExceptionHandlerCoroutine.catchGetting for owner and key (an IOException while
 * reading gives empty preferences, anything else is rethrown).
 */
@Suppress("UNUSED_PARAMETER")
operator fun ExceptionHandlerCoroutine.invoke(
    owner: PreferencesRepository,
    key: Preferences.Key<*>,
    completion: Any?,
    kind: Int
): suspend FlowCollector<Preferences>.(Throwable) -> Unit = { exception ->
    ExceptionHandlerCoroutine.catchGetting(this, exception, owner, key)
}
