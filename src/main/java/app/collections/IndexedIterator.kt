/*
 * Walks one of several indexable sources with a single cursor, choosing the source type by kind: 0
 * for an IdentitySet, 1 for a ViewGroup's children, 2 for a d_2, and any other value for an array.
 * The array constructor sets kind to 3. hasNext compares index with the source's count, and next
 * reads at index and advances it. remove is supported only for the ViewGroup kind.
 */
package app.collections

import Da.d_2
import android.view.ViewGroup

class IndexedIterator : MutableIterator<Any?> {

    /**
     * kind selects the branch in every method, and source is cast to the matching type there, so a
     * mismatched pair fails with ClassCastException on first use.
     */
    val kind: Int
    val source: Any?
    var index = 0

    constructor(kind: Int, source: Any?) {
        this.kind = kind
        this.source = source
    }

    constructor(array: Array<Any?>) {
        kind = 3
        this.source = array
    }

    override fun hasNext(): Boolean {
        when (kind) {
            0 -> {
                val source = this.source as IdentitySet
                return index < source.size
            }
            1 -> {
                val source = this.source as ViewGroup
                return index < source.childCount
            }
            2 -> {
                val source = this.source as d_2<*>
                return index < source.g()
            }
            else -> {
                val source = this.source as Array<*>
                return index < source.size
            }
        }
    }

    override fun next(): Any? {
        when (kind) {
            0 -> {
                val source = this.source as IdentitySet
                // Reads the backing array directly; the limit is size, checked in hasNext, not the
                // array length.
                return source.elements[index++] as Any
            }
            1 -> {
                val source = this.source as ViewGroup
                // getChildAt yields null past the last child, which is turned into an exception
                // rather than returned.
                return source.getChildAt(index++) ?: throw IndexOutOfBoundsException()
            }
            2 -> {
                val source = this.source as d_2<*>
                return if (hasNext())
                    source.get(index++)
                else
                    throw NoSuchElementException()
            }
        }

        val source = this.source as Array<*>
        // On reading past the end, index is stepped back, so the iterator stays at the end and
        // keeps throwing instead of drifting further.
        try {
            return source[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Convert to NoSuchElementException
            index--
            throw NoSuchElementException(e.message)
        }
    }

    override fun remove() {
        when (kind) {
            0 -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
            1 -> {
                val source = this.source as ViewGroup
                // Removes the child last returned by next and moves the cursor back onto the slot
                // the following child now occupies. For example, after next returned child 2
                // (index 3), removal leaves index 2, which points at the former child 3.
                source.removeViewAt(--index)
            }
            2 -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
            else -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }
    }
}
