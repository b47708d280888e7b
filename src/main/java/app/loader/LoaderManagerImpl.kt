/*
 * Builds a loader-manager object tied to an optional lifecycle owner and a ViewModelStore.
 * Construction obtains a LoaderViewModel from that store through a provider built with
 * LoaderViewModel.FACTORY. toString describes the instance and its owner by class name and
 * identity hash.
 */
package app.loader

import android.support.v4.media.session.t_2
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import com.bumptech.glide.d_2
import v0.a_2

class LoaderManagerImpl(
    val lifecycleOwner: LifecycleOwner?,
    viewModelStore: ViewModelStore
) : ViewModelBase() {

    init {
        val factory = LoaderViewModel.FACTORY
        val provider = t_2(viewModelStore, factory, a_2.b)
        val modelClass = d_2.B(LoaderViewModel::class.java)
        // The lookup key is the fixed prefix followed by this canonical name; when modelClass.i()
        // gives null, the constructor throws IllegalArgumentException instead.
        val canonicalName = modelClass.i()
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        provider.L(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName) as LoaderViewModel
    }

    override fun toString(): String {
        val sb = StringBuilder(128)
        sb.append("LoaderManager{")
        sb.append(Integer.toHexString(System.identityHashCode(this)))
        sb.append(" in ")

        val lifecycleOwner = lifecycleOwner

        if (lifecycleOwner == null) {
            sb.append("null")
        } else {

            val className = lifecycleOwner::class.java.simpleName
            // An empty simple name, as for anonymous classes, falls back to the part of the full
            // class name after the last '.'; for example, com.example.Main$1 gives Main$1.
            val classSimpleName = className.takeIf { it.isNotEmpty() }
                ?: lifecycleOwner::class.java.name.let { name ->
                    val end = name.lastIndexOf('.')
                    if (end > 0) name.substring(end + 1) else name
                }

            sb.append(classSimpleName)
            // With an owner, the result looks like LoaderManager{1b6d3586 in
            // MainActivity{4554617c}}.
            sb.append('{')
            sb.append(Integer.toHexString(System.identityHashCode(lifecycleOwner)))
        }

        sb.append("}}")
        return sb.toString()
    }

}
