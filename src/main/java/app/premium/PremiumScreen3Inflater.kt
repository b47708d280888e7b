/*
 * Builds the view binding for the premium screen 3 layout by hand: it inflates the layout without
 * a parent, looks up each required child view by id in a fixed order, and constructs an
 * ActivityPremiumScreen3Binding only once every lookup succeeds. A mutable id variable holds the
 * id of the lookup in progress, so when the nested null checks fall through, the single throw at
 * the end names the first view not found. Each lookup is cast to a specific view class, so a view
 * of another class fails with ClassCastException rather than the missing-view exception. Only the
 * root and some of the checked views are handed to the binding.
 */
package app.premium

import android.view.LayoutInflater
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.databinding.ActivityPremiumScreen3Binding
import com.example.screenmirroring.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

/**
 * As a stateless singleton function object it can be passed wherever a (LayoutInflater) ->
 * ActivityPremiumScreen3Binding is expected; one instance serves every call, and each call
 * inflates a new view tree.
 */
object PremiumScreen3Inflater : (LayoutInflater) -> ActivityPremiumScreen3Binding {

    /**
     * A binding is returned only from the innermost branch; every other path leaves the nested ifs
     * and reaches the throw at the end, so the caller gets either a fully checked binding or an
     * exception, never null.
     */
    override fun invoke(inflater: LayoutInflater): ActivityPremiumScreen3Binding {
        // With a null parent and attachToRoot false the layout's root comes back unattached and
        // its own layout_* attributes are not applied here; placing the root, for example as
        // activity content, is left to the caller.
        val root = inflater.inflate(R.layout.activity_premium_screen3, null, false);
        // id is set to each view's id just before that view is looked up, so at any failure it
        // names the lookup that failed; starting at backBtn covers a failure on the first lookup.
        var id: Int = R.id.backBtn;
        // A null result from ViewBindings.findChildViewById is treated as the view missing. The nullable cast lets that
        // null reach the check below instead of throwing here. A non-null view of a different type
        // still throws ClassCastException at the cast, not the missing-view exception.
        val backBtn = ViewBindings.findChildViewById(root, R.id.backBtn) as AppCompatImageView?;
        // Each branch checks one view and nests the next lookup inside it, so lookups run strictly
        // in this order and stop at the first view not found; views after it are never searched
        // for. findChildViewById searches the root's children and their descendants, not the root
        // itself.
        if (backBtn != null) {
            // button_main, middle_cta and mirror_main_layout must exist as ConstraintLayouts, but
            // none of them is passed to the binding, so code holding the binding cannot reach them
            // through it.
            id = R.id.button_main;
            val button_main = ViewBindings.findChildViewById(root, R.id.button_main) as ConstraintLayout?;
            if (button_main != null) {
                id = R.id.middle_cta;
                val middle_cta = ViewBindings.findChildViewById(root, R.id.middle_cta) as ConstraintLayout?;
                if (middle_cta != null) {
                    id = R.id.mirror_main_layout;
                    val mirror_main_layout = ViewBindings.findChildViewById(root, R.id.mirror_main_layout) as ConstraintLayout?;
                    if (mirror_main_layout != null) {
                        // The four mirror guidelines here and the two next_button guidelines below
                        // must be present as Guideline instances; like button_main they are
                        // presence checks only.
                        id = R.id.mirror_start_gl_15;
                        val mirror_start_gl_15 = ViewBindings.findChildViewById(root, R.id.mirror_start_gl_15) as Guideline?;
                        if (mirror_start_gl_15 != null) {
                            id = R.id.mirror_start_gl_9;
                            val mirror_start_gl_9 = ViewBindings.findChildViewById(root, R.id.mirror_start_gl_9) as Guideline?;
                            if (mirror_start_gl_9 != null) {
                                id = R.id.mirror_top_gl_10;
                                val mirror_top_gl_10 = ViewBindings.findChildViewById(root, R.id.mirror_top_gl_10) as Guideline?;
                                if (mirror_top_gl_10 != null) {
                                    id = R.id.mirror_top_gl_17;
                                    val mirror_top_gl_17 = ViewBindings.findChildViewById(root, R.id.mirror_top_gl_17) as Guideline?;
                                    if (mirror_top_gl_17 != null) {
                                        // Renaming or removing either next_button guideline in the
                                        // layout makes every inflation throw, even though no
                                        // binding field depends on it.
                                        id = R.id.next_button_gl_l;
                                        val next_button_gl_l = ViewBindings.findChildViewById(root, R.id.next_button_gl_l) as Guideline?;
                                        if (next_button_gl_l != null) {
                                            id = R.id.next_button_gl_r;
                                            val next_button_gl_r = ViewBindings.findChildViewById(root, R.id.next_button_gl_r) as Guideline?;
                                            if (next_button_gl_r != null) {
                                                id = R.id.option_monthly;
                                                // option_monthly, option_weekly and option_yearly
                                                // are all MaterialCardViews passed to the binding;
                                                // since they share a class, the compiler cannot
                                                // catch two of them swapped in the constructor call.
                                                val option_monthly = ViewBindings.findChildViewById(root, R.id.option_monthly) as MaterialCardView?;
                                                if (option_monthly != null) {
                                                    id = R.id.option_monthly_title;
                                                    // The cast is to TextView, so a MaterialTextView or
                                                    // any other TextView subclass declared with this id
                                                    // also passes; option_weekly_title below follows the
                                                    // same rule.
                                                    val option_monthly_title = ViewBindings.findChildViewById(root, R.id.option_monthly_title) as TextView?;
                                                    if (option_monthly_title != null) {
                                                        // The root, not a child, is cast here without a
                                                        // nullable type, so a layout whose root element is
                                                        // not a ConstraintLayout throws ClassCastException
                                                        // at this point, only after the first twelve lookups
                                                        // have passed. This value becomes the binding's
                                                        // first argument, its root.
                                                        val option_monthly_title1 = root as ConstraintLayout;
                                                        id = R.id.option_weekly;
                                                        val option_weekly = ViewBindings.findChildViewById(root, R.id.option_weekly) as MaterialCardView?;
                                                        if (option_weekly != null) {
                                                            id = R.id.option_weekly_title;
                                                            val option_weekly_title = ViewBindings.findChildViewById(root, R.id.option_weekly_title) as TextView?;
                                                            if (option_weekly_title != null) {
                                                                id = R.id.option_yearly;
                                                                val option_yearly = ViewBindings.findChildViewById(root, R.id.option_yearly) as MaterialCardView?;
                                                                if (option_yearly != null) {
                                                                    id = R.id.videoView;
                                                                    // videoView is passed to the binding;
                                                                    // PremiumScreen3Task sets a URI and prepared
                                                                    // listener on a videoView read from
                                                                    // activity.binding, and VideoPreparedListener starts
                                                                    // it.
                                                                    val videoView = ViewBindings.findChildViewById(root, R.id.videoView) as VideoView?;
                                                                    if (videoView != null) {
                                                                        // youtubeTxt through youtubeTxt7 must all be
                                                                        // MaterialTextViews, since the cast is to that class
                                                                        // rather than TextView; none of these eight is
                                                                        // passed to the binding.
                                                                        id = R.id.youtubeTxt;
                                                                        val youtubeTxt = ViewBindings.findChildViewById(root, R.id.youtubeTxt) as MaterialTextView?;
                                                                        if (youtubeTxt != null) {
                                                                            id = R.id.youtubeTxt1;
                                                                            val youtubeTxt1 = ViewBindings.findChildViewById(root, R.id.youtubeTxt1) as MaterialTextView?;
                                                                            if (youtubeTxt1 != null) {
                                                                                id = R.id.youtubeTxt2;
                                                                                val youtubeTxt2 = ViewBindings.findChildViewById(root, R.id.youtubeTxt2) as MaterialTextView?;
                                                                                if (youtubeTxt2 != null) {
                                                                                    id = R.id.youtubeTxt3;
                                                                                    val youtubeTxt3 = ViewBindings.findChildViewById(root, R.id.youtubeTxt3) as MaterialTextView?;
                                                                                    if (youtubeTxt3 != null) {
                                                                                        id = R.id.youtubeTxt4;
                                                                                        val youtubeTxt4 = ViewBindings.findChildViewById(root, R.id.youtubeTxt4) as MaterialTextView?;
                                                                                        if (youtubeTxt4 != null) {
                                                                                            id = R.id.youtubeTxt5;
                                                                                            val youtubeTxt5 = ViewBindings.findChildViewById(root, R.id.youtubeTxt5) as MaterialTextView?;
                                                                                            if (youtubeTxt5 != null) {
                                                                                                id = R.id.youtubeTxt6;
                                                                                                val youtubeTxt6 = ViewBindings.findChildViewById(root, R.id.youtubeTxt6) as MaterialTextView?;
                                                                                                if (youtubeTxt6 != null) {
                                                                                                    id = R.id.youtubeTxt7;
                                                                                                    val youtubeTxt7 = ViewBindings.findChildViewById(root, R.id.youtubeTxt7) as MaterialTextView?;
                                                                                                    if (youtubeTxt7 != null) {
                                                                                                        id = R.id.yearly_discount_text;
                                                                                                        // yearly_discount_text is kept for the binding; the
                                                                                                        // shimmer layout and txt_monthly_price looked up
                                                                                                        // next are only checked.
                                                                                                        val yearly_discount_text = ViewBindings.findChildViewById(root, R.id.yearly_discount_text) as TextView?;
                                                                                                        if (yearly_discount_text != null) {
                                                                                                            id = R.id.shimmer_premium_3;
                                                                                                            // The cast needs the ShimmerFrameLayout class from
                                                                                                            // the Facebook shimmer library; a plain FrameLayout
                                                                                                            // declared with this id would throw
                                                                                                            // ClassCastException.
                                                                                                            val shimmer_premium_3 = ViewBindings.findChildViewById(root, R.id.shimmer_premium_3) as ShimmerFrameLayout?;
                                                                                                            if (shimmer_premium_3 != null) {
                                                                                                                id = R.id.txt_monthly_price;
                                                                                                                val txt_monthly_price = ViewBindings.findChildViewById(root, R.id.txt_monthly_price) as TextView?;
                                                                                                                if (txt_monthly_price != null) {
                                                                                                                    id = R.id.txt_monthly_title;
                                                                                                                    // txt_monthly_title and txt_weekly_price are passed
                                                                                                                    // to the binding.
                                                                                                                    val txt_monthly_title = ViewBindings.findChildViewById(root, R.id.txt_monthly_title) as TextView?;
                                                                                                                    if (txt_monthly_title != null) {
                                                                                                                        id = R.id.txt_weekly_price;
                                                                                                                        val txt_weekly_price = ViewBindings.findChildViewById(root, R.id.txt_weekly_price) as TextView?;
                                                                                                                        if (txt_weekly_price != null) {
                                                                                                                            // txt_yearly_price, txt_yearly_title,
                                                                                                                            // txt_yearly_type and txt_yearly_type_discount need
                                                                                                                            // only be TextViews and are presence checks only.
                                                                                                                            id = R.id.txt_yearly_price;
                                                                                                                            val txt_yearly_price = ViewBindings.findChildViewById(root, R.id.txt_yearly_price) as TextView?;
                                                                                                                            if (txt_yearly_price != null) {
                                                                                                                                id = R.id.txt_yearly_title;
                                                                                                                                val txt_yearly_title = ViewBindings.findChildViewById(root, R.id.txt_yearly_title) as TextView?;
                                                                                                                                if (txt_yearly_title != null) {
                                                                                                                                    id = R.id.txt_yearly_type;
                                                                                                                                    val txt_yearly_type = ViewBindings.findChildViewById(root, R.id.txt_yearly_type) as TextView?;
                                                                                                                                    if (txt_yearly_type != null) {
                                                                                                                                        id = R.id.txt_yearly_type_discount;
                                                                                                                                        val txt_yearly_type_discount = ViewBindings.findChildViewById(root, R.id.txt_yearly_type_discount) as TextView?;
                                                                                                                                        if (txt_yearly_type_discount != null) {
                                                                                                                                            id = R.id.youtubeFeatures;
                                                                                                                                            // youtubeFeatures and youtubeTxtE are the last two
                                                                                                                                            // views handed to the binding.
                                                                                                                                            val youtubeFeatures = ViewBindings.findChildViewById(root, R.id.youtubeFeatures) as ConstraintLayout?;
                                                                                                                                            if (youtubeFeatures != null) {
                                                                                                                                                id = R.id.youtubeTxtE;
                                                                                                                                                val youtubeTxtE = ViewBindings.findChildViewById(root, R.id.youtubeTxtE) as MaterialTextView?;
                                                                                                                                                if (youtubeTxtE != null) {
                                                                                                                                                    id = R.id.youtubeTxtEE;
                                                                                                                                                    // youtubeTxtEE is not stored, yet the binding is
                                                                                                                                                    // built only when it is present as well.
                                                                                                                                                    val youtubeTxtEE = ViewBindings.findChildViewById(root, R.id.youtubeTxtEE) as MaterialTextView?;
                                                                                                                                                    if (youtubeTxtEE != null) {
                                                                                                                                                        // The arguments are positional and must follow the
                                                                                                                                                        // constructor's parameter order: the root first,
                                                                                                                                                        // then twelve of the thirty-six child views looked
                                                                                                                                                        // up above.
                                                                                                                                                        val binding = ActivityPremiumScreen3Binding(
                                                                                                                                                            option_monthly_title1,
                                                                                                                                                            backBtn,
                                                                                                                                                            option_monthly,
                                                                                                                                                            option_monthly_title,
                                                                                                                                                            option_weekly,
                                                                                                                                                            option_weekly_title,
                                                                                                                                                            option_yearly,
                                                                                                                                                            videoView,
                                                                                                                                                            yearly_discount_text,
                                                                                                                                                            txt_monthly_title,
                                                                                                                                                            txt_weekly_price,
                                                                                                                                                            youtubeFeatures,
                                                                                                                                                            youtubeTxtE
                                                                                                                                                        );
                                                                                                                                                        // Reaching this return means all thirty-six lookups
                                                                                                                                                        // found a view of the expected class and the root
                                                                                                                                                        // cast succeeded.
                                                                                                                                                        return binding;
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
        };
        // Reached whenever any lookup returned null. For example, if backBtn and button_main are
        // found but middle_cta is not, id was set to R.id.middle_cta just before that lookup, so
        // the message carries middle_cta's full resource name from getResourceName.
        throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

}
