/*
 * Keeps a set of object references whose membership is decided by identity (===), not by equals.
 * Elements sit in the prefix elements[0, size), ordered by System.identityHashCode. findIndex
 * binary-searches by hash and then scans the run of colliding hashes for the exact reference. add
 * and remove use its result to shift the tail by one slot, and add doubles the array when it is
 * full. Iteration goes through IndexedIterator in its kind 0 mode, which reads elements by index
 * up to size.
 */
package app.collections

/**
 * Set implementation that distinguishes elements using referential equality instead of
 * [equals].
 */
class IdentitySet : MutableSet<Any?> {

    // Kept sorted by identity hash code.
    var elements: Array<Any?> = arrayOfNulls(16)

    /**
     * Number of occupied slots. add, remove and clear keep every slot from size to the end of
     * elements null.
     */
    override var size = 0

    /**
     * Iteration order is identity-hash order, not insertion order.
     */
    override fun iterator(): MutableIterator<Any?> = IndexedIterator(0, this)

    override fun add(element: Any?): Boolean {
        val numElements = size
        var insertAt = 0
        if (numElements > 0) {
            // A non-negative result means this exact reference is already stored, so the set is
            // left unchanged.
            val i = findIndex(element)
            if (i >= 0) {
                return false
            }
            // Decodes the insertion point from -(point + 1); for example, -3 gives insertAt 2.
            insertAt = -(i + 1)
        }

        val sourceArr = elements
        // When the array is full, allocate double the capacity and copy the two parts around the
        // gap. For example, 16 of 16 slots used with insertAt 5 moves old slots 5..15 to 6..16 of
        // a 32-slot array, then copies 0..4 unchanged.
        if (numElements == sourceArr.size) {
            val arr = arrayOfNulls<Any?>(sourceArr.size * 2)
            sourceArr.copyInto(arr, insertAt + 1, insertAt, numElements)
            sourceArr.copyInto(arr, 0, 0, insertAt)

            elements = arr
        } else {
            // There is room left, so [insertAt, size) shifts right by one in place; copyInto
            // copies overlapping ranges of the same array correctly.
            sourceArr.copyInto(
                sourceArr,
                insertAt + 1,
                insertAt,
                numElements
            )
        }

        // The gap sits where findIndex placed it, between smaller and larger hashes, so the array
        // stays sorted.
        elements[insertAt] = element
        size++
        return true
    }

    override fun addAll(elements: Collection<Any?>): Boolean =
        throw UnsupportedOperationException("Operation is not supported for read-only collection")

    override fun clear() {
        // Nulling every slot drops all references while keeping the current capacity.
        elements.fill(null)
        size = 0
    }

    override fun remove(element: Any?): Boolean {
        if (element == null) return false
        val index = findIndex(element)
        val sourceArr = elements
        val arrSize = size

        if (index >= 0) {
            // removeAt is the last occupied slot, which becomes empty after the shift.
            val removeAt = arrSize - 1
            if (index < removeAt) {
                // Closes the gap by moving [index+1, size) left one slot. For example, with size 4
                // and index 1, slots 2 and 3 move to 1 and 2, then slot 3 is nulled.
                sourceArr.copyInto(
                    sourceArr,
                    index,
                    index + 1,
                    arrSize
                )
            }
            sourceArr[removeAt] = null
            size--
            return true
        }
        return false
    }

    override fun removeAll(elements: Collection<Any?>): Boolean =
        throw UnsupportedOperationException("Operation is not supported for read-only collection")

    override fun retainAll(elements: Collection<Any?>): Boolean =
        throw UnsupportedOperationException("Operation is not supported for read-only collection")

    override fun contains(element: Any?): Boolean {
        if (element == null) return false
        val i = findIndex(element)
        return i >= 0
    }

    /**
     * Each element is tested with the identity-based contains, so an equal but distinct object in
     * the argument yields false.
     */
    override fun containsAll(elements: Collection<Any?>): Boolean = elements.all { contains(it) }

    // Binary search by identity hash; returns the index, or -(insertion point + 1) when absent.
    private fun findIndex(element: Any?): Int {
        var low = 0
        // Only the occupied prefix is searched.
        var high = size - 1
        val h = System.identityHashCode(element)
        val sourceArr = elements

        while (low <= high) {
            // ushr(1) halves the sum as unsigned, so a sum past Int.MAX_VALUE still gives a valid
            // midpoint.
            val mid = (low + high).ushr(1)
            val midVal = sourceArr[mid]
            val midHash = System.identityHashCode(midVal)

            when {
                midHash < h -> low = mid + 1
                midHash > h -> high = mid - 1
                else -> {
                    // The hashes match but the reference may differ, because distinct objects can
                    // share an identity hash.
                    if (midVal === element) {
                        return mid
                    } else {
                        val arrSize = size
                        var next = mid
                        var prev = mid - 1

                        // Walks left through the run of equal hashes looking for the reference,
                        // stopping at the first slot whose hash differs.
                        while (prev > -1) {
                            val prevVal = sourceArr[prev]
                            if (prevVal === element) {
                                return prev
                            }
                            val prevHash = System.identityHashCode(prevVal)
                            if (prevHash != h) {
                                break
                            }
                            prev--
                        }

                        // Then walks right from mid+1, where the first differing hash marks the
                        // insertion point after the whole run. For example, hashes [5,7,7,9] and a
                        // new reference with hash 7 checks slots 0, 2 and 3, then returns -4, so
                        // add inserts at 3.
                        next += 1
                        while (next < arrSize) {
                            val nextVal = sourceArr[next]
                            if (nextVal === element) {
                                return next
                            }
                            val nextHash = System.identityHashCode(nextVal)
                            if (nextHash != h) {
                                return -(next + 1)
                            }
                            next += 1
                        }

                        // The run reaches the last element, so the insertion point is size.
                        return -(arrSize + 1)
                    }
                }
            }
        }

        // No element has this hash, and low is the first slot with a larger hash. For example,
        // hashes [3,8] searched for 5 end with low 1 and return -2.
        return -(low + 1)
    }

    override fun isEmpty(): Boolean = size == 0

    override fun toString(): String {
        // Each element is rendered by ToStringFunction and joined as [a, b, c] in hash order.
        return joinToString(separator = ", ", prefix = "[", postfix = "]", transform = ToStringFunction)
    }
}
