// Stands in for a renamed memoizing supplier (memo.MemoizedSupplier): asks its supplier once and keeps the value.
package memo

import suppliers.ValueSupplier

class MemoizedSupplier<T>(private val supplier: ValueSupplier<T>) : ValueSupplier<T> {
    @Volatile private var value: T? = null

    override fun get(): T {
        value?.let { return it }
        synchronized(this) {
            value?.let { return it }
            return supplier.get().also { value = it }
        }
    }
}
