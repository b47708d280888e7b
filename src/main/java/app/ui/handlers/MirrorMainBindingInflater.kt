package app.ui.handlers

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.databinding.AdContainerBinding
import app.databinding.CardItemBinding
import app.databinding.MirrorMainBinding
import com.bumptech.glide.d_2
import com.example.screenmirroring.R
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * Stateless, so the single shared INSTANCE below can serve every caller. As a function type it can
 * be passed wherever a (LayoutInflater) -> MirrorMainBinding is expected.
 */
class MirrorMainBindingInflater : (LayoutInflater) -> MirrorMainBinding {
    override fun invoke(inflater: LayoutInflater): MirrorMainBinding {
        // Inflated with no parent and attachToRoot false, so no layout params from a parent are
        // applied and the caller must attach the returned root itself.
        val root = inflater.inflate(R.layout.activity_mirror_main, null, false)
        // id of the view currently being looked up, reported if it is missing
        var id = 2131361870
        // Each step sets id before its check, so the exception names the first lookup that
        // returned null and no later check runs. Reordering the checks changes which id is
        // reported when several are missing.
        if ((d_2.p(root, 2131361870) as ShimmerFrameLayout?) != null) {
            id = 2131361936
            // This result is only null-checked and never kept; the view must exist but the binding
            // holds no field for it.
            if ((d_2.p(root, 2131361936) as AppCompatImageView?) != null) {
                id = 2131361990
                val bannerLayoutView: View? = d_2.p(root, 2131361990)
                if (bannerLayoutView != null) {
                    // Built as soon as its view is found, before the remaining checks run; if a
                    // later check fails, this binding is discarded with the root.
                    val bannerLayout = AdContainerBinding.bind(bannerLayoutView)
                    id = 2131361991
                    val bannerLayoutContainer = d_2.p(root, 2131361991) as ConstraintLayout?
                    if (bannerLayoutContainer != null) {
                        id = 2131362010
                        val bottomLayout = d_2.p(root, 2131362010) as ConstraintLayout?
                        if (bottomLayout != null) {
                            id = 2131362156
                            val enableLocationContainer = d_2.p(root, 2131362156) as ConstraintLayout?
                            if (enableLocationContainer != null) {
                                id = 2131362374
                                // All six Guideline checks exist only to require those views; none
                                // of them is passed to the binding.
                                if ((d_2.p(root, 2131362374) as Guideline?) != null) {
                                    id = 2131362375
                                    if ((d_2.p(root, 2131362375) as Guideline?) != null) {
                                        id = 2131362376
                                        if ((d_2.p(root, 2131362376) as Guideline?) != null) {
                                            id = 2131362378
                                            if ((d_2.p(root, 2131362378) as Guideline?) != null) {
                                                id = 2131362379
                                                if ((d_2.p(root, 2131362379) as Guideline?) != null) {
                                                    id = 2131362380
                                                    if ((d_2.p(root, 2131362380) as Guideline?) != null) {
                                                        id = 2131362430
                                                        val topEndView: View? = d_2.p(root, 2131362430)
                                                        if (topEndView != null) {
                                                            val topEndContainer = CardItemBinding.bind(topEndView)
                                                            id = 2131362486
                                                            val topStartView: View? = d_2.p(root, 2131362486)
                                                            if (topStartView != null) {
                                                                // The result is not kept; only topEndContainer, from
                                                                // the card binding, reaches MirrorMainBinding.
                                                                AdContainerBinding.bindContent(topStartView)
                                                                // Unchecked cast. A root that is not a
                                                                // ConstraintLayout throws ClassCastException here
                                                                // instead of the missing-view message, but only
                                                                // after every earlier check has passed.
                                                                val rootLayout = root as ConstraintLayout
                                                                id = 2131362637
                                                                val contentLayout = d_2.p(root, 2131362637) as ConstraintLayout?
                                                                if (contentLayout != null) {
                                                                    id = 2131362984
                                                                    val shimmerLayout = d_2.p(root, 2131362984) as ConstraintLayout?
                                                                    if (shimmerLayout != null) {
                                                                        id = 2131363101
                                                                        if ((d_2.p(root, 2131363101) as TextView?) != null) {
                                                                            id = 2131363223
                                                                            val bottomView: View? = d_2.p(root, 2131363223)
                                                                            if (bottomView != null) {
                                                                                // Arguments must stay in the order of
                                                                                // MirrorMainBinding's constructor.
                                                                                return MirrorMainBinding(
                                                                                    rootLayout, bannerLayout, bannerLayoutContainer,
                                                                                    bottomLayout, enableLocationContainer, topEndContainer,
                                                                                    contentLayout, shimmerLayout, bottomView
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
        // Reached only when a lookup returned null. getResourceName throws
        // Resources.NotFoundException if id has no resource name.
        throw NullPointerException(("Missing required view with ID: ").plus(root.resources.getResourceName(id)))
    }

    companion object {
        val INSTANCE = MirrorMainBindingInflater()
    }
}
