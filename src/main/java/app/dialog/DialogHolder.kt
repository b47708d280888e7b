package app.dialog

import android.app.Dialog
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di2.ScreenViewModelFactory

/**
 * Keeps the loading dialog shown while a full-screen ad is prepared, so the ad callbacks can
 * dismiss it, and hands out the view-model factories of the injected screens.
 */
object DialogHolder {
    @JvmStatic
    var dialog: Dialog? = null

    /** The same dialog as [dialog]: set when the loading dialog is shown, dismissed through either. */
    @JvmStatic
    var loadingDialog: Dialog?
        get() = dialog
        set(value) {
            dialog = value
        }

    /** The activity's view-model factory: the app's view models built from the injected graph, others by [delegate]. */
    @JvmStatic
    fun wrapFactory(activity: ComponentActivity, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        ScreenViewModelFactory(activity.application, delegate)

    /** The fragment's view-model factory: the app's view models built from the injected graph, others by [delegate]. */
    @JvmStatic
    fun getFragmentFactory(fragment: Fragment, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        ScreenViewModelFactory(fragment.requireActivity().application, delegate)

    @JvmStatic
    fun createFactory(fragment: Fragment, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        getFragmentFactory(fragment, delegate)

    @JvmStatic
    fun fragmentFactory(fragment: Fragment, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        getFragmentFactory(fragment, delegate)
}
