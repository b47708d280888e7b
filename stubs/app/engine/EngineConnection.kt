// Stands in for a renamed Ktor internal (app.engine.EngineConnection): the local end of a request's connection.
package app.engine

class EngineConnection(@JvmField val localHost: String, @JvmField val localPort: Int)
