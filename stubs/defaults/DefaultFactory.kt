// Stands in for a renamed library helper (defaults.DefaultFactory): makes the default value of a kind-1 holder.
package defaults

object DefaultFactory {
    /** A fresh plain object. */
    @JvmStatic
    fun create(): Any = Any()
}
