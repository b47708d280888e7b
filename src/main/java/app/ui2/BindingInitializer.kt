/*
 * Builds the browser screen's view binding by inflating its layout and checking each required
 * child view in turn. For other indices it runs small UI side effects on the same activity. The
 * index fixed at construction picks the branch on every call, so one instance always does the same
 * job. Inflation returns a new ActivityCastingBinding, while the toast and animation branches
 * return Unit, so callers must cast the Any result to what their index yields. The animation
 * branch reads the activity's current binding and does nothing if the binding or its progress view
 * is absent.
 */
package app.ui2

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.R
import app.databinding.AdContainerBinding
import app.databinding.ActivityCastingBinding
import utils.ViewUtils
import com.airbnb.lottie.LottieAnimationView
import com.example.screenmirroring.tvcasting.browser.MediaCastingBrowserActivity
import com.facebook.shimmer.ShimmerFrameLayout

// Index 0 inflates and binds the browser layout, 1 reports a blocked popup, any other starts the progress animation.
class BindingInitializer(
    private val activity: MediaCastingBrowserActivity,
    private val index: Int
) : Function0<Any> {
    /**
     * Nothing is cached between calls, so the inflation branch builds a fresh view tree and a
     * fresh binding every time invoke runs.
     */
    override fun invoke(): Any {
        val i = this.index
        if (i == 0) {
            // The layout is inflated with no parent and is not attached, so the returned tree
            // stands alone until the caller installs it, for example as the activity's content
            // view.
            val inflate = activity.layoutInflater.inflate(R.layout.activity_casting, null as ViewGroup?, false)
            // missingId is reassigned just before each lookup, so when a lookup returns null it
            // already holds the ID that was not found, and the exception below can name it.
            var missingId = R.id.shimmer_2
            // Each lookup searches the whole inflated tree. A null result skips every deeper block
            // and falls straight through to the throw, so all of these IDs are required even where
            // the found view is not kept.
            if (ViewBindings.findChildViewById(inflate, R.id.shimmer_2) as ShimmerFrameLayout? != null) {
                missingId = R.id.imageView
                val imageView = ViewBindings.findChildViewById(inflate, R.id.imageView) as ImageView?
                if (imageView != null) {
                    missingId = R.id.imageView2
                    val imageView2 = ViewBindings.findChildViewById(inflate, R.id.imageView2) as ImageView?
                    if (imageView2 != null) {
                        val adContainerId: Int = R.id.ad_container
                        missingId = adContainerId
                        // The ad container is fetched as a plain View and then wrapped in its own
                        // nested binding. The outer binding holds that nested binding, not the raw
                        // view.
                        val adContainerView = ViewBindings.findChildViewById<View>(inflate, adContainerId)
                        if (adContainerView != null) {
                            val adContainerBinding = AdContainerBinding.bind(adContainerView)
                            missingId = R.id.constraintLayout
                            // Removing or renaming any ID in this chain from the layout makes
                            // every inflation throw, whether or not the view is passed on to the
                            // binding.
                            val constraintLayout = ViewBindings.findChildViewById(inflate, R.id.constraintLayout) as ConstraintLayout?
                            if (constraintLayout != null) {
                                missingId = R.id.imageView3
                                val imageView3 = ViewBindings.findChildViewById(inflate, R.id.imageView3) as ImageView?
                                if (imageView3 != null) {
                                    missingId = R.id.constraintLayout2
                                    val constraintLayout2 = ViewBindings.findChildViewById(inflate, R.id.constraintLayout2) as ConstraintLayout?
                                    if (constraintLayout2 != null) {
                                        missingId = R.id.imageView4
                                        val imageView4 = ViewBindings.findChildViewById(inflate, R.id.imageView4) as ImageView?
                                        if (imageView4 != null) {
                                            missingId = R.id.constraintLayout3
                                            val constraintLayout3 = ViewBindings.findChildViewById(inflate, R.id.constraintLayout3) as ConstraintLayout?
                                            if (constraintLayout3 != null) {
                                                missingId = R.id.imageView5
                                                val imageView5 = ViewBindings.findChildViewById(inflate, R.id.imageView5) as ImageView?
                                                if (imageView5 != null) {
                                                    // topStartView goes to initAdView as soon as it is
                                                    // found, before the remaining lookups run, so that
                                                    // call has already happened even when a later lookup
                                                    // then throws.
                                                    missingId = R.id.topStartView
                                                    val bannerView = ViewBindings.findChildViewById<View>(inflate, R.id.topStartView)
                                                    if (bannerView != null) {
                                                        AdContainerBinding.initAdView(bannerView)
                                                        // The root itself must be a ConstraintLayout. Any
                                                        // other root type fails here with ClassCastException
                                                        // rather than the missing-view error.
                                                        val constraintLayout4 =
                                                            inflate as ConstraintLayout
                                                        // The order of the checks decides which ID is
                                                        // reported when several are absent. For example,
                                                        // with both imageView_15 and webView missing, the
                                                        // message names imageView_15.
                                                        missingId = R.id.lottieAnimationView_2
                                                        val lottieAnimationView =
                                                            ViewBindings.findChildViewById(inflate, R.id.lottieAnimationView_2) as LottieAnimationView?
                                                        if (lottieAnimationView != null) {
                                                            missingId = R.id.lottieAnimationView_3
                                                            val lottieAnimationView2 =
                                                                ViewBindings.findChildViewById(inflate, R.id.lottieAnimationView_3) as LottieAnimationView?
                                                            if (lottieAnimationView2 != null) {
                                                                missingId = R.id.imageView_15
                                                                val imageView6 =
                                                                    ViewBindings.findChildViewById(inflate, R.id.imageView_15) as ImageView?
                                                                if (imageView6 != null) {
                                                                    missingId = R.id.shimmerLayout
                                                                    val constraintLayout5 =
                                                                        ViewBindings.findChildViewById(inflate, R.id.shimmerLayout) as ConstraintLayout?
                                                                    if (constraintLayout5 != null) {
                                                                        missingId = R.id.textView_24
                                                                        val textView =
                                                                            ViewBindings.findChildViewById(inflate, R.id.textView_24) as TextView?
                                                                        if (textView != null) {
                                                                            missingId = R.id.bottomView
                                                                            val dividerView =
                                                                                ViewBindings.findChildViewById<View>(inflate, R.id.bottomView)
                                                                            if (dividerView != null) {
                                                                                // The WebView is the last check. The method returns
                                                                                // only when it and every view before it were found.
                                                                                missingId = R.id.webView
                                                                                val webView =
                                                                                    ViewBindings.findChildViewById(inflate, R.id.webView) as WebView?
                                                                                if (webView != null) {
                                                                                    // The constructor arguments are positional, so they
                                                                                    // must follow ActivityCastingBinding's parameter
                                                                                    // order, with the inflated root first and the nested
                                                                                    // ad binding in fourth place.
                                                                                    return ActivityCastingBinding(
                                                                                        constraintLayout4,
                                                                                        imageView,
                                                                                        imageView2,
                                                                                        adContainerBinding,
                                                                                        imageView3,
                                                                                        constraintLayout2,
                                                                                        imageView4,
                                                                                        imageView5,
                                                                                        lottieAnimationView,
                                                                                        lottieAnimationView2,
                                                                                        imageView6,
                                                                                        constraintLayout5,
                                                                                        textView,
                                                                                        dividerView,
                                                                                        webView
                                                                                    )
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // This is reached only when some lookup returned null. getResourceName expands the
            // recorded ID into its full package:type/entry name, so a missing imageView2 is
            // reported by that full resource name.
            throw NullPointerException(
                "Missing required view with ID: " + inflate.resources.getResourceName(missingId)
            )
        }
        // Index 1 shows a toast with duration 0, which is Toast.LENGTH_SHORT, and returns Unit.
        if (i == 1) {
            Toast.makeText(activity, "Popup blocked", 0
            ).show()
            return Unit
        }
        // Every index other than 0 and 1 reaches this point, negative values included. The binding
        // and its progressView are both null-checked, so the call does nothing when either is
        // missing.
        val activityCastingBinding =
            activity.binding
        if (activityCastingBinding != null) {
            val progressView =
                activityCastingBinding.progressView
            if (progressView != null) {
                ViewUtils.playAnimation(progressView)
            }
        }
        return Unit
    }
}
