// Stands in for Ktor's connection options as the request body reader reads them (renamed bodies.BodyInfo): checkAlive true
// means the body runs until the connection closes.
package bodies

class BodyInfo(val checkAlive: Boolean)
