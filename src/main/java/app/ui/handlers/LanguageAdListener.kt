/*
 * Reacts to the result of a native ad load on the language screen by showing or hiding the ad
 * card, the large ad view and the footer of the activity's binding. Both callbacks return at once
 * when the activity is already destroyed, so a torn-down screen's views are never touched. On
 * failure the card and footer are hidden. On success the card and ad view are shown and the footer
 * hidden; the ad is filled into the large view only when NativeAdLoader.nativeAd is non-null, and
 * otherwise the card is hidden again.
 */
package app.ui.handlers

import app.ads3.NativeAdListener
import app.ads3.NativeAdLoader
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.CardListScreenBinding as ActivityLanguageBinding
import com.example.screenmirroring.ui.activities.LanguageActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.card.MaterialCardView
import errors.AdLoadError
import utils.ViewUtils

class LanguageAdListener(val activity: LanguageActivity) : NativeAdListener {

    override fun onAdFailedToLoad(adError: AdLoadError?) {
        val languageActivity = this.activity
        // The load can finish after the screen has closed, so nothing is changed in that case.
        if (languageActivity.isDestroyed) {
            return
        }
        val materialCardView: MaterialCardView? = (languageActivity.binding as ActivityLanguageBinding).card
        if (materialCardView != null) {
            ViewUtils.hide(materialCardView)
        }
        val constraintLayout: ConstraintLayout? = (languageActivity.binding as ActivityLanguageBinding).footer
        if (constraintLayout != null) {
            ViewUtils.hide(constraintLayout)
        }
    }

    override fun onAdLoaded(nativeAd: NativeAd) {
        val languageActivity = this.activity
        if (languageActivity.isDestroyed) {
            return
        }
        val materialCardView: MaterialCardView? = (languageActivity.binding as ActivityLanguageBinding).card
        if (materialCardView != null) {
            ViewUtils.show(materialCardView)
        }
        val headerBinding = (languageActivity.binding as ActivityLanguageBinding).headerBinding
        if (headerBinding != null) {
            val nativeAdView = headerBinding.adViewLargeUnified as NativeAdView?
            if (nativeAdView != null) {
                ViewUtils.show(nativeAdView)
            }
        }
        // The footer ends up hidden on success as well as on failure.
        val constraintLayout: ConstraintLayout? = (languageActivity.binding as ActivityLanguageBinding).footer
        if (constraintLayout != null) {
            ViewUtils.hide(constraintLayout)
        }
        // The branch is chosen by the loader's shared nativeAd field, but the ad filled in is this
        // callback's own nativeAd parameter.
        if (NativeAdLoader.nativeAd != null) {
            val adBinding = (languageActivity.binding as ActivityLanguageBinding).headerBinding!!
            val nativeAdView2 = adBinding.adViewLargeUnified as NativeAdView
            NativeAdLoader.populateLargeNativeAdView(nativeAd, nativeAdView2, languageActivity)
            return
        }
        // Reached only when the shared field is null, which undoes the show of the card above.
        val materialCardView2: MaterialCardView? = (languageActivity.binding as ActivityLanguageBinding).card
        if (materialCardView2 != null) {
            ViewUtils.hide(materialCardView2)
        }
    }
}
