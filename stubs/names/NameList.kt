// Stands in for a renamed Kotlin-metadata internal: a list of names (strings) read by index.
package names

class NameList(@JvmField val entries: Entries) {
    class Entries(private val values: List<Any>) {
        val count: Int get() = values.size

        fun valueAt(index: Int): Any = values[index]
    }
}
