/*
 * Keeps up to maxPoolSize released objects in a fixed array used as a stack, so acquire returns
 * the most recently released one. size counts the filled slots from index 0. release writes at
 * index size and acquire reads and clears index size - 1. Mode 0 stores any instance it is given.
 * Every other mode first scans the stored slots and throws IllegalStateException if the same
 * instance, by identity, is already pooled.
 */
package app.pool

import pools.ObjectPool

/**
 * Simple pool implementation.
 * When the pool is full, released items are "dropped".
 * When the pool is empty, acquired items produces null values.
 */
open class SimplePool<T : Any>(maxPoolSize: Int, mode: Int) : ObjectPool<T> {
    private val mode: Int
    private val items: Array<Any?>
    private var size = 0
    init {
        this.mode = mode
        when (mode) {
            0 -> {
                // A non-positive size throws IllegalArgumentException in either branch, so items
                // always has at least one slot.
                require(maxPoolSize > 0) { "The max pool size must be > 0" }
                items = arrayOfNulls(maxPoolSize)
            }
            else -> {
                require(maxPoolSize > 0) { "The max pool size must be > 0" }
                items = arrayOfNulls(maxPoolSize)
            }
        }
    }
    override fun release(instance: T): Boolean {
        when (mode) {
        0 -> {
            var added = false
            // A full pool stores nothing and returns false. With maxPoolSize 2 and two items
            // already held, a third release returns false.
            if (size < items.size) {
                items[size] = instance
                size++
                added = true
            }
            return added
        }
        else -> {
            var inPool = false
            // Scans only the filled slots and compares by identity, not equals.
            for (i in 0 until size) {
                if (items[i] === instance) {
                    inPool = true
                    break
                }
            }
            check(!inPool) { "Already in the pool!" }
            var added = false
            if (size < items.size) {
                items[size] = instance
                size++
                added = true
            }
            return added
        }
    }

    }
    @Suppress("UNCHECKED_CAST")
    override fun acquire(): T? {
        when (mode) {
        0 -> {
            var instance: T? = null
            if (size > 0) {
                // With size 3 this reads index 2 and leaves size at 2.
                val lastPooledIndex = size - 1
                instance = items[lastPooledIndex] as T?
                items[lastPooledIndex] = null
                size = lastPooledIndex
            }
            return instance
        }
        else -> {
            var instance: T? = null
            if (size > 0) {
                val lastPooledIndex = size - 1
                instance = items[lastPooledIndex] as T
                // The slot is nulled so the pool keeps no reference to an object it has handed
                // out.
                items[lastPooledIndex] = null
                size--
            }
            return instance
        }
    }

    }
}
