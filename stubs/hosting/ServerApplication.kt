// Stands in for a renamed Ktor internal: the server's application, whose start is traced.
package hosting

open class ServerApplication
