// Stands in for a renamed Ktor internal (Pa.b_2): a plugin's configuration.
package Pa

open class b_2
