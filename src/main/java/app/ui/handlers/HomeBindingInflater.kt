package app.ui.handlers

import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.d_2
import com.example.screenmirroring.R
import app.databinding.ActivityHomeBinding
import app.databinding.AdContainerBinding
import app.databinding.LottieCardBinding
import app.databinding.TextPairBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.card.MaterialCardView

/**
 * Builds ActivityHomeBinding from activity_home. Because it is a (LayoutInflater) ->
 * ActivityHomeBinding, it can be passed wherever such a function is taken. Every ID below is
 * required. A null lookup throws NullPointerException with the resource name in its message, so
 * removing or renaming an ID in the layout fails here at inflation, not at first use.
 */
object HomeBindingInflater : (LayoutInflater) -> ActivityHomeBinding {
    /**
     * The `as X?` casts also make each lookup a type check. A missing view gives null and the
     * NullPointerException, while a view of another type throws ClassCastException. Lookups whose
     * result is not assigned exist only for these checks and are not passed on.
     */
    override fun invoke(inflater: LayoutInflater): ActivityHomeBinding {
        // With a null parent, the root's own layout_ attributes get no LayoutParams here, and the
        // returned root is not attached to anything.
        val root = inflater.inflate(R.layout.activity_home, null, false)
        (d_2.p(root, R.id.bannerShimmer) as ShimmerFrameLayout?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.bannerShimmer)
        )
        (d_2.p(root, R.id.btnBack) as AppCompatImageView?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.btnBack)
        )
        (d_2.p(root, R.id.btnCastNetwork) as AppCompatImageView?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.btnCastNetwork)
        )
        (d_2.p(root, R.id.btnFreeTrial) as AppCompatImageView?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.btnFreeTrial)
        )
        (d_2.p(root, R.id.btnFreeTrialLayout) as LottieAnimationView?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.btnFreeTrialLayout)
        )
        (d_2.p(root, R.id.buttonNative) as AppCompatImageView?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.buttonNative)
        )
        (d_2.p(root, R.id.btnVip) as AppCompatImageView?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.btnVip)
        )
        // This lookup has no cast, so any view type passes, and buttonNativeShimmer goes to
        // AdContainerBinding.bind as it is.
        val buttonNativeShimmer =
            d_2.p(root, R.id.buttonNativeShimmer) ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.buttonNativeShimmer)
            )
        // This runs before the remaining lookups, so anything it throws surfaces ahead of a
        // missing ID further down.
        val adContainer2 = AdContainerBinding.bind(buttonNativeShimmer)
        val imageSlider =
            (d_2.p(root, R.id.imageSlider) as ViewPager?) ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.imageSlider)
            )
        val layoutAudio =
            (d_2.p(root, R.id.layoutAudio) as MaterialCardView?) ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.layoutAudio)
            )
        // This is ID layoutBtnHome; the 2 in the local name does not change which view it is.
        val layoutBtnHome2 =
            (d_2.p(root, R.id.layoutBtnHome) as ConstraintLayout?) ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.layoutBtnHome)
            )
        val layoutCastHelpFeedback =
            (d_2.p(root, R.id.layoutCastHelpFeedback) as AppCompatImageView?) ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.layoutCastHelpFeedback)
            )
        (d_2.p(root, R.id.guideline) as Guideline?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.guideline)
        )
        (d_2.p(root, R.id.guideline2) as Guideline?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.guideline2)
        )
        (d_2.p(root, R.id.guideline3) as Guideline?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.guideline3)
        )
        (d_2.p(root, R.id.guideline4) as Guideline?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.guideline4)
        )
        (d_2.p(root, R.id.guideline5) as Guideline?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.guideline5)
        )
        (d_2.p(root, R.id.guideline6) as Guideline?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.guideline6)
        )
        (d_2.p(root, R.id.guideline7) as Guideline?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.guideline7)
        )
        (d_2.p(root, R.id.guideline8) as Guideline?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.guideline8)
        )
        (d_2.p(root, R.id.guideline9) as Guideline?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.guideline9)
        )
        (d_2.p(root, R.id.guideline10) as Guideline?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.guideline10)
        )
        (d_2.p(root, R.id.guideline11) as Guideline?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(
                R.id.guideline11
            )
        )
        (d_2.p(root, R.id.guideline12) as Guideline?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(
                R.id.guideline12
            )
        )
        (d_2.p(root, R.id.guideline13) as Guideline?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(
                R.id.guideline13
            )
        )
        (d_2.p(root, R.id.guideline14) as Guideline?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(
                R.id.guideline14
            )
        )
        (d_2.p(root, R.id.guideline15) as Guideline?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(
                R.id.guideline15
            )
        )
        (d_2.p(root, R.id.guideline16) as Guideline?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(
                R.id.guideline16
            )
        )
        (d_2.p(root, R.id.guideline17) as Guideline?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(
                R.id.guideline17
            )
        )
        (d_2.p(root, R.id.guideline18) as Guideline?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(
                R.id.guideline18
            )
        )
        (d_2.p(root, R.id.homeTitle) as TextView?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.homeTitle)
        )
        val layoutAllDevice =
            (d_2.p(root, R.id.layoutAllDevice) as MaterialCardView?) ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(
                    R.id.layoutAllDevice
                )
            )
        val layoutChromecast =
            (d_2.p(root, R.id.layoutChromecast) as MaterialCardView?) ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(
                    R.id.layoutChromecast
                )
            )
        (d_2.p(root, R.id.rvDevice) as RecyclerView?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.rvDevice)
        )
        val nativeAd2 =
            d_2.p(root, R.id.nativeAdSmall) ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.nativeAdSmall)
            )
        // The returned value is not kept. nativeAdSmall, looked up with no cast, never reaches
        // ActivityHomeBinding; only this call uses it.
        AdContainerBinding.bindSection(nativeAd2)
        (d_2.p(root, R.id.layoutLottie) as ConstraintLayout?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.layoutLottie)
        )
        (d_2.p(root, R.id.textView16) as TextView?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.textView16)
        )
        // textView2 is kept, while textView16 just above is only checked.
        val textView2 =
            (d_2.p(root, R.id.textView2) as TextView?) ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.textView2)
            )
        val nativeAd3 =
            d_2.p(root, R.id.nativeAdLarge) ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.nativeAdLarge)
            )
        // As with nativeAdSmall, the result is dropped and nativeAdLarge is not passed to
        // ActivityHomeBinding.
        TextPairBinding.bind(nativeAd3)
        (d_2.p(root, R.id.textViewTitle) as TextView?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.textViewTitle)
        )
        // This looks up layoutTool, not layoutLottie. layoutLottie above is only checked, and this
        // card fills the layoutLottie2 slot.
        val layoutLottie2 =
            (d_2.p(root, R.id.layoutTool) as MaterialCardView?) ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.layoutTool)
            )
        // No cast here. The MaterialCardView cast comes at the LottieCardBinding call, so a wrong
        // type shows up as ClassCastException only after all of its children were found.
        val layoutApp =
            d_2.p(root, R.id.layoutApp) ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.layoutApp)
            )
        // From here to rateTv, the lookups take layoutApp instead of root as their starting view.
        val nativeTv =
            (d_2.p(layoutApp, R.id.nativeTv) as TextView?) ?: throw NullPointerException(
                "Missing required view with ID: " + layoutApp.resources.getResourceName(R.id.nativeTv)
            )
        val nativeLayout =
            (d_2.p(layoutApp, R.id.nativeLayout) as ConstraintLayout?) ?: throw NullPointerException(
                "Missing required view with ID: " + layoutApp.resources.getResourceName(R.id.nativeLayout)
            )
        (d_2.p(layoutApp, R.id.nativeIv) as AppCompatImageView?) ?: throw NullPointerException(
            "Missing required view with ID: " + layoutApp.resources.getResourceName(R.id.nativeIv)
        )
        val adFrame =
            (d_2.p(layoutApp, R.id.adFrame) as ConstraintLayout?) ?: throw NullPointerException(
                "Missing required view with ID: " + layoutApp.resources.getResourceName(R.id.adFrame)
            )
        val adView =
            (d_2.p(layoutApp, R.id.adView) as ConstraintLayout?) ?: throw NullPointerException(
                "Missing required view with ID: " + layoutApp.resources.getResourceName(R.id.adView)
            )
        val adIcon =
            (d_2.p(layoutApp, R.id.adIcon) as AppCompatImageView?) ?: throw NullPointerException(
                "Missing required view with ID: " + layoutApp.resources.getResourceName(R.id.adIcon)
            )
        val bottomGuideLine =
            (d_2.p(layoutApp, R.id.bottomGuideLine) as Guideline?) ?: throw NullPointerException(
                "Missing required view with ID: " + layoutApp.resources.getResourceName(R.id.bottomGuideLine)
            )
        val leftGuideline =
            (d_2.p(layoutApp, R.id.leftGuideline) as Guideline?) ?: throw NullPointerException(
                "Missing required view with ID: " + layoutApp.resources.getResourceName(R.id.leftGuideline)
            )
        val rightGuideline =
            (d_2.p(layoutApp, R.id.rightGuideline) as Guideline?) ?: throw NullPointerException(
                "Missing required view with ID: " + layoutApp.resources.getResourceName(R.id.rightGuideline)
            )
        val topGuideLine =
            (d_2.p(layoutApp, R.id.topGuideLine) as Guideline?) ?: throw NullPointerException(
                "Missing required view with ID: " + layoutApp.resources.getResourceName(R.id.topGuideLine)
            )
        val guidelineSmall =
            (d_2.p(layoutApp, R.id.guidelineSmall) as Guideline?) ?: throw NullPointerException(
                "Missing required view with ID: " + layoutApp.resources.getResourceName(R.id.guidelineSmall)
            )
        (d_2.p(layoutApp, R.id.guidelineCenter) as Guideline?) ?: throw NullPointerException(
            "Missing required view with ID: " + layoutApp.resources.getResourceName(R.id.guidelineCenter)
        )
        val titleTv =
            (d_2.p(layoutApp, R.id.titleTv) as TextView?) ?: throw NullPointerException(
                "Missing required view with ID: " + layoutApp.resources.getResourceName(R.id.titleTv)
            )
        val ratingIv =
            (d_2.p(layoutApp, R.id.ratingIv) as AppCompatImageView?) ?: throw NullPointerException(
                "Missing required view with ID: " + layoutApp.resources.getResourceName(R.id.ratingIv)
            )
        val rateTv =
            (d_2.p(layoutApp, R.id.rateTv) as TextView?) ?: throw NullPointerException(
                "Missing required view with ID: " + layoutApp.resources.getResourceName(R.id.rateTv)
            )
        // Arguments are positional and must follow LottieCardBinding's constructor order. Three
        // ConstraintLayouts (nativeLayout, adFrame, adView) and five Guidelines sit side by side,
        // so a swap still compiles but binds the wrong view. nativeIv and guidelineCenter are
        // checked above but not passed.
        val rootHandler = LottieCardBinding(
            layoutApp as MaterialCardView,
            nativeTv,
            nativeLayout,
            adFrame,
            adView,
            adIcon,
            bottomGuideLine,
            leftGuideline,
            rightGuideline,
            topGuideLine,
            guidelineSmall,
            titleTv,
            ratingIv,
            rateTv
        )
        // This is ID logo_light_view, kept under the name logoLow.
        val logoLow =
            (d_2.p(root, R.id.logo_light_view) as AppCompatImageView?) ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.logo_light_view)
            )
        // tutorial_view is kept; tutorial2_view just below is only checked.
        val tutorial =
            (d_2.p(root, R.id.tutorial_view) as LottieAnimationView?) ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.tutorial_view)
            )
        (d_2.p(root, R.id.tutorial2_view) as LottieAnimationView?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.tutorial2_view)
        )
        val layoutRecording =
            (d_2.p(root, R.id.layoutRecording) as MaterialCardView?) ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(
                    R.id.layoutRecording
                )
            )
        val btnRecord =
            (d_2.p(root, R.id.btnRecord) as AppCompatImageView?) ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.btnRecord)
            )
        (d_2.p(root, R.id.answerDescription) as TextView?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(
                R.id.answerDescription
            )
        )
        // highlightLayer has no cast, so any view type is accepted.
        val highlightLayer =
            d_2.p(root, R.id.highlightLayer) ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(
                    R.id.highlightLayer
                )
            )
        val imageFirst =
            (d_2.p(root, R.id.imageFirst) as AppCompatImageView?) ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.imageFirst)
            )
        val nativeLayout2 =
            (d_2.p(root, R.id.nativeLayout2) as ConstraintLayout?) ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.nativeLayout2)
            )
        (d_2.p(root, R.id.newText) as TextView?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.newText)
        )
        val tvAllDevice =
            (d_2.p(root, R.id.tvAllDevice) as TextView?) ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.tvAllDevice)
            )
        val tvAudio =
            (d_2.p(root, R.id.tvAudio) as TextView?) ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.tvAudio)
            )
        (d_2.p(root, R.id.tvCastHelp) as TextView?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.tvCastHelp)
        )
        (d_2.p(root, R.id.tvChromecast) as TextView?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.tvChromecast)
        )
        (d_2.p(root, R.id.tvDescription) as TextView?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.tvDescription)
        )
        val tvRecording =
            (d_2.p(root, R.id.tvRecording) as TextView?) ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.tvRecording)
            )
        val tvTool =
            (d_2.p(root, R.id.tvTool) as TextView?) ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.tvTool)
            )
        (d_2.p(root, R.id.verticalGuideline) as Guideline?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.verticalGuideline)
        )
        // This looks up messageContainer and passes it on as headline. With no cast, any view type
        // passes.
        val headline =
            d_2.p(root, R.id.messageContainer) ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(
                    R.id.messageContainer
                )
            )
        (d_2.p(root, R.id.selectLanguageBtn) as MaterialCardView?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(
                R.id.selectLanguageBtn
            )
        )
        // root must be a ConstraintLayout, or this cast throws ClassCastException. Arguments are
        // positional. The five MaterialCardViews (layoutAudio, layoutAllDevice, layoutChromecast,
        // layoutLottie2, layoutRecording) and the four trailing TextViews share types, so
        // reordering them compiles but binds the wrong views.
        return ActivityHomeBinding(
            root as ConstraintLayout,
            adContainer2,
            imageSlider,
            layoutAudio,
            layoutBtnHome2,
            layoutCastHelpFeedback,
            layoutAllDevice,
            layoutChromecast,
            textView2,
            layoutLottie2,
            rootHandler,
            logoLow,
            tutorial,
            layoutRecording,
            btnRecord,
            highlightLayer,
            imageFirst,
            nativeLayout2,
            tvAllDevice,
            tvAudio,
            tvRecording,
            tvTool,
            headline
        )
    }
}
