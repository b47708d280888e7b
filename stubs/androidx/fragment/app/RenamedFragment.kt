// Stands in for renamed androidx.fragment classes (Y_2): the served types under the names the code uses.
package androidx.fragment.app

/** FragmentManager */
typealias Y_2 = FragmentManager
