/*
 * Ad listener shared by two kinds of banner load, chosen by which constructor built it. In mode 0
 * it places a banner loaded by BannerAdLoader into a FrameLayout. In mode 1 it forwards results to
 * a Mo object. The fields are typed Any so both constructors can fill them, and each callback
 * casts them back by mode. In mode 0 every result first removes BannerAdLoader's pending timeout
 * task, then either swaps in the ad or hides the layout and destroys the view.
 */
package app.ads3

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.errors.AdListenerBase
import app.ads.errors.BannerAdView
import app.ads.errors.LoadAdError
import app.state.AppState
import utils.gone
import utils.visible
import com.google.android.gms.internal.ads.Mo

class BannerAdCallback : AdListenerBase {

    /**
     * Sets what the untyped fields hold. Mode 0: container is a FrameLayout, layout a
     * ConstraintLayout, target the shimmer View. Mode 1: container is the from string, layout the
     * id string, target the Mo.
     */
    val mode: Int
    val container: Any
    val layout: Any?
    val target: Any?
    val adView: BannerAdView

    constructor(shimmer: View?, container: FrameLayout, layout: ConstraintLayout?, adView: BannerAdView) : super() {
        mode = 0
        this.container = container
        this.layout = layout
        target = shimmer
        this.adView = adView
    }

    /**
     * Stores strings where mode 0 keeps views; a mode-1 callback casts them back to String.
     */
    constructor(banner: Mo, from: String, adView: BannerAdView, id: String) : super() {
        mode = 1
        this.container = from
        this.adView = adView
        layout = id
        target = banner
    }

    override fun onAdOpened() {
        when (mode) {
            0 -> {
                // Only mode 0 records the open in AppState.settingsOpened.
                AppState.settingsOpened = true
            }

            else -> {
            }
        }
    }

    override fun onAdLoaded() {
        when (mode) {
            0 -> {
                try {
                    // Removes the six-second fallback task so it doesn't run after a banner has
                    // arrived.
                    BannerAdLoader.timeoutRunnable?.let { BannerAdLoader.handler.removeCallbacks(it) }
                    (container as FrameLayout).visible()
                    (container as FrameLayout).removeAllViews()
                    (layout as ConstraintLayout?)?.run {
                        // INVISIBLE keeps the layout's space while it is hidden; the ad then goes
                        // into the just-emptied container.
                        visibility = View.INVISIBLE
                        (target as View?)?.visible()
                    }
                    (container as FrameLayout).addView(adView)
                } catch (e: Exception) {
                    // Cast or view errors are printed and swallowed, leaving the container as it
                    // was at the throw.
                    e.printStackTrace()
                }
            }

            else -> {
                (target as Mo).P5(adView, container as String, layout as String)
            }
        }
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        // On failure, mode 0 hides the layout and destroys the banner view, while mode 1 passes
        // the converted error to the Mo.
        when (mode) {
            0 -> {
                BannerAdLoader.timeoutRunnable?.let { BannerAdLoader.handler.removeCallbacks(it) }
                (layout as ConstraintLayout?)?.run {
                    visibility = View.INVISIBLE
                    (target as View?)?.gone()
                }
                adView.destroy()
            }

            else -> {
                (target as Mo).T5(Mo.S5(error), layout as String)
            }
        }
    }
}
