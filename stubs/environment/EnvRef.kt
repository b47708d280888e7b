// Stands in for Ktor's ApplicationEnvironment under its renamed name environment.EnvRef (served ktor-server-core).
package environment

typealias EnvRef = io.ktor.server.application.ApplicationEnvironment
