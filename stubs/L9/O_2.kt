// Stands in for a renamed Ktor internal (L9.O_2): a request as read from a connection.
package L9

class O_2(@JvmField val method: String, @JvmField val uri: String)
