package factories

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.dialog.DialogHolder

/** The injected fragments' view-model factory, as the audio albums screen asks for it. */
object ViewModelFactories {
    @JvmStatic
    fun fragmentFactory(fragment: Fragment, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        DialogHolder.getFragmentFactory(fragment, delegate)
}
