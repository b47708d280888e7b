// Stands in for a renamed JSON parser error (jsonerror.ParseException): where parsing stopped, the kind of error and what was found there.
package jsonerror

class ParseException(
    @JvmField val position: Int,
    @JvmField val errorType: Int,
    @JvmField val unexpectedObject: Any?
) : Exception("JSON parse error $errorType at position $position: $unexpectedObject", unexpectedObject as? Throwable)
