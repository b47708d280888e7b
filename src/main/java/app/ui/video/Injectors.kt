package app.ui.video

import androidx.fragment.app.Fragment

/** Marks a component able to inject VideoFragment. */
interface VideoFragmentInjector

/** Injects VideoAlbumsFragment. */
interface VideoAlbumsFragment_GeneratedInjector {
    fun injectVideoAlbumsFragment(fragment: Fragment)
}
