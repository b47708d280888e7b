/*
 * Base fragment that creates a view binding through the function passed to its constructor,
 * returns the binding's root as the fragment's view, and then passes control to onViewBound. The
 * binding is held in viewBinding from onCreateView until B() runs. Outside that span, binding and
 * bindingInstance throw IllegalStateException.
 */
package app.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.F_2
import viewbinding.ViewBinding

abstract class SimpleViewBindingFragment<T : ViewBinding>(
    inflater: (LayoutInflater, ViewGroup?, Boolean) -> T
) : F_2() {
    @JvmField val inflateBinding: (LayoutInflater, ViewGroup?, Boolean) -> T = inflater
    @JvmField
    var viewBinding: T? = null
    val binding: T
        get() = bindingInstance

    val bindingInstance: T
        get() = checkNotNull(viewBinding) { "View binding is not initialized" }

    abstract fun onViewBound()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = inflateBinding.invoke(inflater, container, false)
        return bindingInstance.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This is final, so subclasses set up their views only in onViewBound, which runs once the
        // binding exists.
        onViewBound()
    }

    final override fun B() {
        super.B()
        viewBinding = null
    }
}
