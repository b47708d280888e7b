// Stands in for a renamed Ktor internal (R9.k_2): the plugin an interceptor belongs to, by key.
package R9

class k_2(@JvmField val key: String)
