// Stands in for a renamed Ktor internal: something holding the server engine, made on first use.
package server

open class EngineHolder(@JvmField val engine: Engine) {
    /** The engine, made by [factory] on the first resolve. */
    class Engine(private val factory: () -> Any) {
        private val value by lazy(factory)

        fun resolve(): Any = value
    }
}
