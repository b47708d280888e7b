/*
 * Starts a banner load with a six-second fallback. A ShowDialogTask is posted on the main-looper
 * handler, and BannerAdCallback removes it once the banner loads or fails. timeoutRunnable is
 * shared with that callback and is overwritten on each call, so only the most recent load's task
 * can be cancelled.
 */
package app.ads3

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.errors.AdRequestBuilder
import app.ads.errors.AdRequestParams
import app.ads.errors.BannerAdView
import app.util2.ShowDialogTask

object BannerAdLoader {

    val handler = Handler(Looper.getMainLooper())
    var timeoutRunnable: ShowDialogTask? = null

    fun showBannerAd(
        shimmer: View?,
        container: FrameLayout,
        layout: ConstraintLayout?,
        mAdView: BannerAdView
    ) {
        timeoutRunnable = ShowDialogTask(25, container)
        // If no load result arrives within 6000 ms, the posted task runs.
        handler.postDelayed(timeoutRunnable!!, 6000)
        try {
            val adRequest = AdRequestParams(AdRequestBuilder())
            mAdView.loadAd(adRequest)
        } catch (e: Exception) {
            // A load exception is only printed; the listener is still attached below.
            e.printStackTrace()
        }
        mAdView.setAdListener(BannerAdCallback(shimmer, container, layout, mAdView))
    }
}
