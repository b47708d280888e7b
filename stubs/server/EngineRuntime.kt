// Stands in for a renamed Ktor internal: a running server engine that can be shut down.
package server

interface EngineRuntime {
    fun shutdown()
}
