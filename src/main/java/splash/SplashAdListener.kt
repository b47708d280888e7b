package splash

import android.view.View
import app.ads.errors.LoadAdError
import app.ads3.AdsListener
import com.example.screenmirroring.ui.activities.LauncherActivity

/**
 * Listener of the splash interstitial load started by [LauncherActivity.updateAdsInitState]. The
 * splash keeps its progress bar until the load ends; either way the start button, animation and
 * shimmer are then revealed (the ad stays cached for the screen that shows it).
 */
class SplashAdListener(val kind: Int, val activity: LauncherActivity) : AdsListener {
    override fun onAdLoaded() {
        reveal()
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        reveal()
    }

    private fun reveal() {
        if (activity.isFinishing || activity.isDestroyed) return
        val binding = activity.binding ?: return
        binding.startBtn.visibility = View.VISIBLE
        binding.lottieView.visibility = View.VISIBLE
        binding.shimmerLayout.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
    }
}
