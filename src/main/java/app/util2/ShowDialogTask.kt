package app.util2

import android.view.View
import app.ads3.AppOpenAdManager
import app.viewbinding.LifecycleViewBindingProperty
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import utils.gone

/**
 * A posted step of the ad and binding code; [kind] picks it: 24 shows the loaded app-open ad over
 * the current activity once its loading dialog has been up (target AppOpenAdManager), 25 and 26
 * hide a banner or native ad slot whose ad did not arrive in time (target the slot's view), 27
 * drops the binding a LifecycleViewBindingProperty holds once its view is destroyed (target the
 * property).
 */
class ShowDialogTask(private val kind: Int, private val target: Any) : Runnable {

    override fun run() {
        when (kind) {
            24 -> showAppOpenAd(target as AppOpenAdManager)
            25, 26 -> (target as View).gone()
            27 -> (target as LifecycleViewBindingProperty<*, *>).binding = null
        }
    }

    private fun showAppOpenAd(manager: AppOpenAdManager) {
        val ad = AppOpenAdManager.loadedAd
        val activity = manager.currentActivity
        if (ad == null || activity == null || activity.isFinishing) {
            closeLoadingDialog()
            return
        }
        ad.b.a = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                AppOpenAdManager.isShowingAd = true
                closeLoadingDialog()
            }

            override fun onAdDismissedFullScreenContent() = done()

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                closeLoadingDialog()
                done()
            }

            // The shown ad is spent: the next start loads a fresh one.
            private fun done() {
                AppOpenAdManager.loadedAd = null
                AppOpenAdManager.isShowingAd = false
                manager.loadAdIfNeeded()
            }
        }
        ad.c(activity)
    }

    private fun closeLoadingDialog() {
        try {
            AppOpenAdManager.dialog?.dismiss()
        } catch (_: Exception) {
        }
        AppOpenAdManager.dialog = null
        AppOpenAdManager.pendingFlag = false
    }
}
