package handlers

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.dialog.DialogHolder
import utils.ViewUtils

/**
 * Base of the two splash screens (index 0 LauncherActivity, 1 LauncherActivityWithIdentifier).
 * Like the other injected screens, its view models come through DialogHolder's factory.
 */
abstract class BaseActivity(@JvmField val activityIndex: Int) : AppCompatActivity() {

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DialogHolder.wrapFactory(this, super.defaultViewModelProviderFactory)

    /** True when the active network has Wi-Fi, cellular or Ethernet transport. */
    fun ifHasInternet(): Boolean = ViewUtils.isNetworkAvailable(this)
}
