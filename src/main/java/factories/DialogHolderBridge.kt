package factories

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.dialog.DialogHolder

/** The injected fragments' view-model factory, as the video albums screen asks for it. */
object DialogHolderBridge {
    @JvmStatic
    fun createHiltFactory(fragment: Fragment, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        DialogHolder.getFragmentFactory(fragment, delegate)
}
