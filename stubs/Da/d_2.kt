// Stands in for a renamed Kotlin collections base (Da.d_2): a read-only list whose size is also read through g().
package Da

abstract class d_2<E> : kotlin.collections.AbstractList<E>() {
    fun g(): Int = size
}
