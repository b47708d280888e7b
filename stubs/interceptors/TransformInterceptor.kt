// Stands in for a renamed Ktor pipeline interceptor (interceptors.TransformInterceptor) of the given kind.
package interceptors

class TransformInterceptor(@JvmField val kind: Int, @Suppress("UNUSED_PARAMETER") completion: Any?)
