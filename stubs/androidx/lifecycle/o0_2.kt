// Stands in for the renamed lifecycle internal androidx.lifecycle.o0_2: an owner of view models.
package androidx.lifecycle

typealias o0_2 = ViewModelStoreOwner
