/*
 * Looks up Throwable.addSuppressed(Throwable) once, when the object is first used. The result
 * stays null where the runtime has no such method, and callers then skip the call.
 */
package app.throwable

import java.lang.reflect.Method

internal object SuppressedAccess {
    @JvmField
    val addSuppressedMethod: Method? = run {
        val methods = Throwable::class.java.methods
        var result: Method? = null
        for (m in methods) {
            if (m.name != "addSuppressed") continue
            val paramTypes = m.parameterTypes
            if (paramTypes.size != 1) continue
            // Only the one-argument overload that takes a Throwable matches.
            if (paramTypes[0] != Throwable::class.java) continue
            result = m
            break
        }
        // getSuppressed is looked up as well; the match is not kept.
        for (m in methods) {
            if (m.name == "getSuppressed") break
        }
        result
    }
}
