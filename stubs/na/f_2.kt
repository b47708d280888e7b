// Stands in for a renamed Ktor internal (na.f_2): a named phase of a pipeline.
package na

class f_2(@JvmField val name: String) {
    override fun toString(): String = "Phase('$name')"
}
