// Stands in for renamed androidx.lifecycle classes (z_2, n0_2, u_2): the served lifecycle types under the names the code uses.
package androidx.lifecycle

/** LifecycleOwner */
typealias z_2 = LifecycleOwner

/** ViewModelStore */
typealias n0_2 = ViewModelStore

/** LifecycleCoroutineScope */
typealias u_2 = LifecycleCoroutineScope
