/*
 * Acts as one collector type with three behaviours chosen by kind, each forwarding values
 * downstream through a. Kind 0 reads one key from each Preferences snapshot and substitutes a
 * stored default when the key is absent. Kind 1 drops a value whose derived form compares equal to
 * the previous one. Kind 2 hands each value to com.bumptech.glide.c_2.B0 together with a context.
 * The fields collector, source and state hold different things per kind, so each branch casts them
 * back to what its constructor stored.
 */
package app.prefs

import androidx.datastore.preferences.core.Preferences
import fc.c_2
import fc.e_2
import gc.C_2
import gc.t_2
import hc.E_2
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.A_2

class TransformFlowCollector : e_2<Any?> {

    val kind: Int
    val collector: Any?
    val source: Any?
    val state: Any?

    constructor(source: c_2<Any?>, state: A_2<Any?>, collector: e_2<Any?>) {
        kind = 1
        this.source = source
        this.state = state
        this.collector = collector
    }

    constructor(collector: e_2<Any?>, context: CoroutineContext) {
        kind = 2
        this.collector = context
        state = E_2.b(context)
        source = C_2(collector, null)
    }

    constructor(collector: e_2<Any?>, source: Preferences.Key<*>, state: Any?) {
        kind = 0
        this.collector = collector
        this.source = source
        this.state = state
    }

    override suspend fun a(value: Any?) {
        when (kind) {
            0 -> {
                val k = source as Preferences.Key<*>
                val t = value as Preferences
                // A missing key gives null, so state is emitted instead; for example, an absent
                // key with state 80 emits 80.
                val transformed = t.a(k) ?: state
                val c = collector as e_2<Any?>
                c.a(transformed)
            }
            1 -> {
                val distinct = source as c_2<Any?>
                val transformedValue = distinct.d.invoke(value)
                val store = state as A_2<Any?>
                val storedValue = store.a
                // A value always passes while the store holds the sentinel t_2.a. After that, it
                // is dropped when distinct.e reports its distinct.d result equal to the last
                // stored result.
                if (storedValue !== t_2.a && distinct.e.invoke(storedValue, transformedValue) as Boolean) {
                    return
                }
                // The derived value is remembered for the next comparison, but the original value
                // is what goes downstream.
                store.a = transformedValue
                val c = collector as e_2<Any?>
                c.a(value)
            }
            else -> {
                val context = collector as CoroutineContext
                val countOrElement = state
                val emitBlock = source as Function2<Any?, Any?, Any?>

                com.bumptech.glide.c_2.B0(context, value, countOrElement, emitBlock)
            }
        }
    }
}
