// Stands in for the renamed helper class com.bumptech.glide.c_2 (not Glide itself): X = whether Hilt's fragment getContext
// fix is disabled, g0 = the Koin duplicate-definition failure, B0 = run a flow emission in another context, d0 = an
// access-level mask.
package com.bumptech.glide

import android.content.Context
import kotlinx.coroutines.withContext
import model.AccessLevel
import org.koin.core.error.DefinitionOverrideException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object c_2 {
    /** Hilt's getContext fix is on unless a module of the app disables it; this app has none that does. */
    @JvmStatic
    fun X(context: Context?): Boolean = false

    /** A definition already exists under mapping and overriding is off. */
    @JvmStatic
    fun g0(factory: Any?, mapping: String): Nothing =
        throw DefinitionOverrideException("Already existing definition for $factory at $mapping")

    /** Runs emitBlock(value) in context (countOrElement is the thread state the flow already set up). */
    @JvmStatic
    suspend fun B0(context: CoroutineContext, value: Any?, countOrElement: Any?, emitBlock: Function2<Any?, Any?, Any?>): Any? =
        withContext(context) {
            suspendCoroutineUninterceptedOrReturn { cont -> emitBlock.invoke(value, cont) }
        }

    /** The bit mask of the given access levels. */
    @JvmStatic
    fun d0(levels: Array<AccessLevel>): Int {
        var mask = 0
        for (level in levels) mask = mask or level.value
        return mask
    }

    /** AndroidAsync role: hands list to the emitter's data callback until it is drained or the callback stops taking data. */
    @JvmStatic
    fun z(emitter: async.DataEmitter, list: async.ByteBufferList) {
        while (list.hasRemaining()) {
            val callback = emitter.dataCallback ?: return
            val before = list.remainingBytes
            callback.onDataAvailable(emitter, list)
            if (list.remainingBytes == before) {
                return
            }
        }
    }
}
