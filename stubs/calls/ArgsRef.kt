// Stands in for Ktor's Application under its renamed name calls.ArgsRef (served ktor-server-core).
package calls

typealias ArgsRef = io.ktor.server.application.Application
