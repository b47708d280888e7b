package app.selvirel.detail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Base of the mirroring screen's "Miracast" tab (MirrorFragment): a Fragment whose [h], called at
 * the start of onCreate, marks the fragment's dependencies as injected, once per instance. The
 * fragment takes what it uses itself (view models from its activity, the rest from Koin).
 */
open class HomeEntryPoint : Fragment() {

    /** True once [h] has run; never reset. */
    var injected = false
        private set

    fun h() {
        if (!injected) injected = true
    }

    /** The activity this fragment is attached to (null before attach and after detach). */
    val hostActivity: FragmentActivity? get() = activity
}
