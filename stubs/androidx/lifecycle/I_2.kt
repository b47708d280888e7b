// Stands in for the renamed androidx.lifecycle.MutableLiveData (androidx.lifecycle.I_2).
package androidx.lifecycle

open class I_2<T> : MutableLiveData<T>()
