// Stands in for OkHttp's Headers (renamed http.Headers): ordered name/value pairs; get is the last value of a name,
// ignoring case; newBuilder copies them into a Builder.
package http

class Headers(private val pairs: List<Pair<String, String>>) : Iterable<Pair<String, String>> {
    val size: Int
        get() = pairs.size

    operator fun get(name: String): String? = pairs.lastOrNull { it.first.equals(name, ignoreCase = true) }?.second

    override fun iterator(): Iterator<Pair<String, String>> = pairs.iterator()

    fun newBuilder(): Builder {
        val builder = Builder()
        builder.pairs.addAll(pairs)
        return builder
    }

    override fun toString(): String = pairs.joinToString("\n") { it.first + ": " + it.second }

    class Builder {
        internal val pairs = ArrayList<Pair<String, String>>()

        fun add(name: String, value: String): Builder {
            pairs.add(name to value)
            return this
        }

        fun build(): Headers = Headers(ArrayList(pairs))
    }
}
