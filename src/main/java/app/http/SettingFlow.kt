package app.http

import androidx.datastore.preferences.core.Preferences
import app.prefs.TransformFlowCollector
import fc.e_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** One setting as a flow: each Preferences from source gives the value under key, or defaultValue when it has none. */
class SettingFlow<T>(
    private val source: Flow<Preferences>,
    private val key: Preferences.Key<T>,
    private val defaultValue: T,
    @Suppress("UNUSED_PARAMETER") flags: Int
) : Flow<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>) {
        val downstream = collector as? e_2<Any?> ?: object : e_2<Any?> {
            override suspend fun a(value: Any?) = collector.emit(value as T)
        }
        source.collect(TransformFlowCollector(downstream, key, defaultValue))
    }
}
