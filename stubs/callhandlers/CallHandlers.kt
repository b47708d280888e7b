// Stands in for renamed Ktor call handlers (callhandlers): CallHandler = a status or phase handler of the given kind;
// ExceptionCallHandler = the handler that hands an exception to the pipeline's function.
package callhandlers

class CallHandler(@JvmField val kind: Int, @Suppress("UNUSED_PARAMETER") completion: Any?)

class ExceptionCallHandler(
    @JvmField val pipeline: Any?,
    @JvmField val function: Function1<*, *>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @JvmField val kind: Int
)
