// Stands in for Firebase components' renamed lazy provider (deps.LazyProvider): makes its value on first get() and keeps it.
package deps

class LazyProvider(private val factory: () -> Any?) {
    @Volatile private var made = false
    @Volatile private var value: Any? = null

    fun get(): Any? {
        if (!made) {
            synchronized(this) {
                if (!made) {
                    value = factory()
                    made = true
                }
            }
        }
        return value
    }
}
