// Stands in for a renamed list class (C.k_2) the device lists are kept in: a growable list.
package C

open class k_2<E> : ArrayList<E>()
