// Stands in for the renamed androidx.lifecycle.AndroidViewModel (androidx.lifecycle.a_2).
package androidx.lifecycle

typealias a_2 = AndroidViewModel
