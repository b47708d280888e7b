/*
 * Inflates the activity_home layout, checks that each expected child view exists with the expected
 * type, and packs a subset of them into an ActivityHomeBinding. Each lookup goes through
 * ViewBindings.findChildViewById under the inflated root, or under layoutApp for that card's
 * children. A missing ID throws NullPointerException naming the resource, so the first absent view
 * stops the whole inflation and later ones are never reported. Several views are looked up only to
 * enforce their presence and are then dropped. The kept ones feed nested bindings and the final
 * positional ActivityHomeBinding constructor call.
 */
package app.ui.handlers

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.example.screenmirroring.R
import app.databinding.ActivityHomeBinding
import app.databinding.AdContainerBinding
import app.databinding.LottieCardBinding
import app.databinding.TextPairBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.card.MaterialCardView

/**
 * Written as a function object, so it can be passed wherever a (LayoutInflater) ->
 * ActivityHomeBinding is expected or called directly as HomeBindingInflater(inflater); it holds no
 * state, so one instance serves every call.
 */
object HomeBindingInflater : (LayoutInflater) -> ActivityHomeBinding {
    /**
     * Nothing is cached, so each call inflates a new, independent view tree and returns a new
     * binding for it.
     */
    override fun invoke(inflater: LayoutInflater): ActivityHomeBinding {
        // With a null parent and attachToRoot false, inflate returns the layout's top view
        // unattached; the caller must attach it, for example through setContentView, and the XML
        // root's layout_ attributes are not turned into LayoutParams until then.
        val root = inflater.inflate(R.layout.activity_home, null, false)
        (ViewBindings.findChildViewById(root, R.id.bannerShimmer) as ShimmerFrameLayout?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.bannerShimmer)
        )
        (ViewBindings.findChildViewById(root, R.id.btnBack) as AppCompatImageView?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.btnBack)
        )
        (ViewBindings.findChildViewById(root, R.id.btnCastNetwork) as AppCompatImageView?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.btnCastNetwork)
        )
        (ViewBindings.findChildViewById(root, R.id.btnFreeTrial) as AppCompatImageView?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.btnFreeTrial)
        )
        (ViewBindings.findChildViewById(root, R.id.btnFreeTrialLayout) as LottieAnimationView?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.btnFreeTrialLayout)
        )
        (ViewBindings.findChildViewById(root, R.id.buttonNative) as AppCompatImageView?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.buttonNative)
        )
        (ViewBindings.findChildViewById(root, R.id.btnVip) as AppCompatImageView?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.btnVip)
        )
        // Typed as plain View because the view is handed to AdContainerBinding.bind below rather
        // than used directly, so any view class passes this check.
        val buttonNativeShimmer =
            ViewBindings.findChildViewById<View>(root, R.id.buttonNativeShimmer) ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.buttonNativeShimmer)
            )
        // The nested binding, not the raw view, is what reaches ActivityHomeBinding, as its second
        // argument.
        val adContainer2 = AdContainerBinding.bind(buttonNativeShimmer)
        // The first directly kept view. The button and shimmer lookups above only enforce that
        // those IDs exist; a view of the wrong class throws ClassCastException from the cast
        // instead of the NullPointerException.
        val imageSlider =
            (ViewBindings.findChildViewById(root, R.id.imageSlider) as ViewPager?) ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.imageSlider)
            )
        // layoutAudio is the first of five MaterialCardView values that end up in
        // ActivityHomeBinding.
        val layoutAudio =
            (ViewBindings.findChildViewById(root, R.id.layoutAudio) as MaterialCardView?) ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.layoutAudio)
            )
        // The local name ends in 2, but the ID looked up is layoutBtnHome; the value fills the
        // fifth constructor slot.
        val layoutBtnHome2 =
            (ViewBindings.findChildViewById(root, R.id.layoutBtnHome) as ConstraintLayout?) ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.layoutBtnHome)
            )
        // Cast to AppCompatImageView, so the layout must put an image view under this ID even
        // though the name reads like a layout.
        val layoutCastHelpFeedback =
            (ViewBindings.findChildViewById(root, R.id.layoutCastHelpFeedback) as AppCompatImageView?) ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.layoutCastHelpFeedback)
            )
        (ViewBindings.findChildViewById(root, R.id.guideline) as Guideline?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.guideline)
        )
        (ViewBindings.findChildViewById(root, R.id.guideline2) as Guideline?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.guideline2)
        )
        (ViewBindings.findChildViewById(root, R.id.guideline3) as Guideline?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.guideline3)
        )
        (ViewBindings.findChildViewById(root, R.id.guideline4) as Guideline?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.guideline4)
        )
        (ViewBindings.findChildViewById(root, R.id.guideline5) as Guideline?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.guideline5)
        )
        (ViewBindings.findChildViewById(root, R.id.guideline6) as Guideline?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.guideline6)
        )
        (ViewBindings.findChildViewById(root, R.id.guideline7) as Guideline?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.guideline7)
        )
        (ViewBindings.findChildViewById(root, R.id.guideline8) as Guideline?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.guideline8)
        )
        (ViewBindings.findChildViewById(root, R.id.guideline9) as Guideline?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.guideline9)
        )
        (ViewBindings.findChildViewById(root, R.id.guideline10) as Guideline?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.guideline10)
        )
        (ViewBindings.findChildViewById(root, R.id.guideline11) as Guideline?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(
                R.id.guideline11
            )
        )
        (ViewBindings.findChildViewById(root, R.id.guideline12) as Guideline?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(
                R.id.guideline12
            )
        )
        (ViewBindings.findChildViewById(root, R.id.guideline13) as Guideline?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(
                R.id.guideline13
            )
        )
        (ViewBindings.findChildViewById(root, R.id.guideline14) as Guideline?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(
                R.id.guideline14
            )
        )
        (ViewBindings.findChildViewById(root, R.id.guideline15) as Guideline?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(
                R.id.guideline15
            )
        )
        (ViewBindings.findChildViewById(root, R.id.guideline16) as Guideline?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(
                R.id.guideline16
            )
        )
        (ViewBindings.findChildViewById(root, R.id.guideline17) as Guideline?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(
                R.id.guideline17
            )
        )
        (ViewBindings.findChildViewById(root, R.id.guideline18) as Guideline?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(
                R.id.guideline18
            )
        )
        (ViewBindings.findChildViewById(root, R.id.homeTitle) as TextView?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.homeTitle)
        )
        // The eighteen guidelines and homeTitle checked above are not kept, yet removing any of
        // them from the layout still makes inflation throw, because every check is mandatory.
        val layoutAllDevice =
            (ViewBindings.findChildViewById(root, R.id.layoutAllDevice) as MaterialCardView?) ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(
                    R.id.layoutAllDevice
                )
            )
        // This has the same MaterialCardView type as layoutAudio and layoutAllDevice, so swapping
        // their constructor slots would still compile.
        val layoutChromecast =
            (ViewBindings.findChildViewById(root, R.id.layoutChromecast) as MaterialCardView?) ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(
                    R.id.layoutChromecast
                )
            )
        (ViewBindings.findChildViewById(root, R.id.rvDevice) as RecyclerView?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.rvDevice)
        )
        // nativeAdSmall is used only for the nested bind call below and is not passed to
        // ActivityHomeBinding; the rvDevice check just before it keeps no reference either.
        val nativeAd2 =
            ViewBindings.findChildViewById<View>(root, R.id.nativeAdSmall) ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.nativeAdSmall)
            )
        // Nothing is kept from this call; any exception it throws propagates out of invoke and
        // aborts inflation, like a missing ID.
        AdContainerBinding.bindSection(nativeAd2)
        (ViewBindings.findChildViewById(root, R.id.layoutLottie) as ConstraintLayout?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.layoutLottie)
        )
        (ViewBindings.findChildViewById(root, R.id.textView16) as TextView?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.textView16)
        )
        // textView2 is kept, while layoutLottie and textView16 above are only checked for
        // existence.
        val textView2 =
            (ViewBindings.findChildViewById(root, R.id.textView2) as TextView?) ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.textView2)
            )
        // nativeAdLarge goes through TextPairBinding, a different nested binding from the small
        // ad's, and, like it, is not passed on.
        val nativeAd3 =
            ViewBindings.findChildViewById<View>(root, R.id.nativeAdLarge) ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.nativeAdLarge)
            )
        // As with the small ad, the result is discarded, so only whether this bind succeeds
        // affects the outcome.
        TextPairBinding.bind(nativeAd3)
        (ViewBindings.findChildViewById(root, R.id.textViewTitle) as TextView?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.textViewTitle)
        )
        // Despite its name, this holds the view with ID layoutTool, not layoutLottie; it fills the
        // tenth constructor slot, right after textView2.
        val layoutLottie2 =
            (ViewBindings.findChildViewById(root, R.id.layoutTool) as MaterialCardView?) ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.layoutTool)
            )
        // Looked up as plain View so that the following lookups can search inside it. It is cast
        // to MaterialCardView only when LottieCardBinding is built, so a different view class
        // fails there with ClassCastException rather than here.
        val layoutApp =
            ViewBindings.findChildViewById<View>(root, R.id.layoutApp) ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.layoutApp)
            )
        // From here through rateTv, lookups search layoutApp's subtree instead of root, so these
        // IDs only need to exist inside that card; the error message reads the resource name
        // through layoutApp's resources.
        val nativeTv =
            (ViewBindings.findChildViewById(layoutApp, R.id.nativeTv) as TextView?) ?: throw NullPointerException(
                "Missing required view with ID: " + layoutApp.resources.getResourceName(R.id.nativeTv)
            )
        // This nativeLayout sits inside layoutApp and is separate from nativeLayout2, which is
        // looked up under root further down.
        val nativeLayout =
            (ViewBindings.findChildViewById(layoutApp, R.id.nativeLayout) as ConstraintLayout?) ?: throw NullPointerException(
                "Missing required view with ID: " + layoutApp.resources.getResourceName(R.id.nativeLayout)
            )
        (ViewBindings.findChildViewById(layoutApp, R.id.nativeIv) as AppCompatImageView?) ?: throw NullPointerException(
            "Missing required view with ID: " + layoutApp.resources.getResourceName(R.id.nativeIv)
        )
        // nativeIv, checked just above, must exist but is not passed to LottieCardBinding. adFrame
        // and adView are both ConstraintLayout and sit next to each other in that call, so their
        // argument order decides which field each one fills.
        val adFrame =
            (ViewBindings.findChildViewById(layoutApp, R.id.adFrame) as ConstraintLayout?) ?: throw NullPointerException(
                "Missing required view with ID: " + layoutApp.resources.getResourceName(R.id.adFrame)
            )
        val adView =
            (ViewBindings.findChildViewById(layoutApp, R.id.adView) as ConstraintLayout?) ?: throw NullPointerException(
                "Missing required view with ID: " + layoutApp.resources.getResourceName(R.id.adView)
            )
        val adIcon =
            (ViewBindings.findChildViewById(layoutApp, R.id.adIcon) as AppCompatImageView?) ?: throw NullPointerException(
                "Missing required view with ID: " + layoutApp.resources.getResourceName(R.id.adIcon)
            )
        // The four edge guidelines and guidelineSmall all share the Guideline type, so
        // LottieCardBinding's arguments must keep the order bottom, left, right, top, small; a
        // swap compiles without complaint.
        val bottomGuideLine =
            (ViewBindings.findChildViewById(layoutApp, R.id.bottomGuideLine) as Guideline?) ?: throw NullPointerException(
                "Missing required view with ID: " + layoutApp.resources.getResourceName(R.id.bottomGuideLine)
            )
        val leftGuideline =
            (ViewBindings.findChildViewById(layoutApp, R.id.leftGuideline) as Guideline?) ?: throw NullPointerException(
                "Missing required view with ID: " + layoutApp.resources.getResourceName(R.id.leftGuideline)
            )
        val rightGuideline =
            (ViewBindings.findChildViewById(layoutApp, R.id.rightGuideline) as Guideline?) ?: throw NullPointerException(
                "Missing required view with ID: " + layoutApp.resources.getResourceName(R.id.rightGuideline)
            )
        val topGuideLine =
            (ViewBindings.findChildViewById(layoutApp, R.id.topGuideLine) as Guideline?) ?: throw NullPointerException(
                "Missing required view with ID: " + layoutApp.resources.getResourceName(R.id.topGuideLine)
            )
        // guidelineCenter, checked right after this one, must exist but is not handed to
        // LottieCardBinding.
        val guidelineSmall =
            (ViewBindings.findChildViewById(layoutApp, R.id.guidelineSmall) as Guideline?) ?: throw NullPointerException(
                "Missing required view with ID: " + layoutApp.resources.getResourceName(R.id.guidelineSmall)
            )
        (ViewBindings.findChildViewById(layoutApp, R.id.guidelineCenter) as Guideline?) ?: throw NullPointerException(
            "Missing required view with ID: " + layoutApp.resources.getResourceName(R.id.guidelineCenter)
        )
        val titleTv =
            (ViewBindings.findChildViewById(layoutApp, R.id.titleTv) as TextView?) ?: throw NullPointerException(
                "Missing required view with ID: " + layoutApp.resources.getResourceName(R.id.titleTv)
            )
        val ratingIv =
            (ViewBindings.findChildViewById(layoutApp, R.id.ratingIv) as AppCompatImageView?) ?: throw NullPointerException(
                "Missing required view with ID: " + layoutApp.resources.getResourceName(R.id.ratingIv)
            )
        // rateTv is the last child looked up under layoutApp; the lookups after it go back to
        // searching root.
        val rateTv =
            (ViewBindings.findChildViewById(layoutApp, R.id.rateTv) as TextView?) ?: throw NullPointerException(
                "Missing required view with ID: " + layoutApp.resources.getResourceName(R.id.rateTv)
            )
        // Builds the card binding from layoutApp plus thirteen of the fifteen children found in
        // it, in constructor order. The cast throws ClassCastException if layoutApp is not a
        // MaterialCardView, and the result becomes the eleventh ActivityHomeBinding argument.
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
        // The ID looked up is logo_light_view; only the local name differs.
        val logoLow =
            (ViewBindings.findChildViewById(root, R.id.logo_light_view) as AppCompatImageView?) ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.logo_light_view)
            )
        // Only tutorial_view is kept; tutorial2_view, checked next, must exist but is not stored.
        val tutorial =
            (ViewBindings.findChildViewById(root, R.id.tutorial_view) as LottieAnimationView?) ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.tutorial_view)
            )
        (ViewBindings.findChildViewById(root, R.id.tutorial2_view) as LottieAnimationView?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.tutorial2_view)
        )
        val layoutRecording =
            (ViewBindings.findChildViewById(root, R.id.layoutRecording) as MaterialCardView?) ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(
                    R.id.layoutRecording
                )
            )
        // btnRecord is kept, but answerDescription, checked after it, only needs to exist.
        val btnRecord =
            (ViewBindings.findChildViewById(root, R.id.btnRecord) as AppCompatImageView?) ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.btnRecord)
            )
        (ViewBindings.findChildViewById(root, R.id.answerDescription) as TextView?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(
                R.id.answerDescription
            )
        )
        // Typed as plain View, so any view class under highlightLayer passes this check and the
        // binding receives it untyped.
        val highlightLayer =
            ViewBindings.findChildViewById<View>(root, R.id.highlightLayer) ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(
                    R.id.highlightLayer
                )
            )
        val imageFirst =
            (ViewBindings.findChildViewById(root, R.id.imageFirst) as AppCompatImageView?) ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.imageFirst)
            )
        // This is found under root, unlike the nativeLayout inside layoutApp; newText, checked
        // after it, is not kept.
        val nativeLayout2 =
            (ViewBindings.findChildViewById(root, R.id.nativeLayout2) as ConstraintLayout?) ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.nativeLayout2)
            )
        (ViewBindings.findChildViewById(root, R.id.newText) as TextView?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.newText)
        )
        // Of the text views from here on, tvAllDevice, tvAudio, tvRecording and tvTool are kept,
        // while tvCastHelp, tvChromecast and tvDescription are only checked.
        val tvAllDevice =
            (ViewBindings.findChildViewById(root, R.id.tvAllDevice) as TextView?) ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.tvAllDevice)
            )
        val tvAudio =
            (ViewBindings.findChildViewById(root, R.id.tvAudio) as TextView?) ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.tvAudio)
            )
        (ViewBindings.findChildViewById(root, R.id.tvCastHelp) as TextView?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.tvCastHelp)
        )
        (ViewBindings.findChildViewById(root, R.id.tvChromecast) as TextView?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.tvChromecast)
        )
        (ViewBindings.findChildViewById(root, R.id.tvDescription) as TextView?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.tvDescription)
        )
        val tvRecording =
            (ViewBindings.findChildViewById(root, R.id.tvRecording) as TextView?) ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.tvRecording)
            )
        // verticalGuideline, checked after this, is the last guideline requirement, and nothing
        // from it is stored.
        val tvTool =
            (ViewBindings.findChildViewById(root, R.id.tvTool) as TextView?) ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.tvTool)
            )
        (ViewBindings.findChildViewById(root, R.id.verticalGuideline) as Guideline?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.verticalGuideline)
        )
        // The local name headline holds the view with ID messageContainer, typed as plain View;
        // selectLanguageBtn, checked after it, is the final presence check and is not kept.
        val headline =
            ViewBindings.findChildViewById<View>(root, R.id.messageContainer) ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(
                    R.id.messageContainer
                )
            )
        (ViewBindings.findChildViewById(root, R.id.selectLanguageBtn) as MaterialCardView?) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(
                R.id.selectLanguageBtn
            )
        )
        // Passes 23 values positionally, with root cast to ConstraintLayout, which throws
        // ClassCastException if the layout's top view is another class. Five MaterialCardViews and
        // five TextViews share types, so reordering them still compiles but hands views to the
        // wrong parameters; this order must stay in step with ActivityHomeBinding's constructor.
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
