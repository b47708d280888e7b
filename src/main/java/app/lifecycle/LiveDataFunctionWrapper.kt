package app.lifecycle

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer backed by a plain function; equality and hash follow the wrapped function
class LiveDataFunctionWrapper(val kind: Int, private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    /** Kind 0, the form the premium screens write: `LiveDataFunctionWrapper { value -> ... }`. */
    constructor(function: (Any?) -> Unit) : this(0, function)

    override fun onChanged(p0: Any?) {
        function(p0)
    }

    /**
     * Any wrapper around the same function is equal, whatever its kind, so a second wrapper can
     * stand in for the first in equality lookups.
     */
    override fun equals(other: Any?): Boolean {
        if ((other is Observer<*>) && other is FunctionAdapter) return function == other.getFunctionDelegate()
        return false
    }

    /**
     * Hashes the function so that hashCode agrees with equals.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}
