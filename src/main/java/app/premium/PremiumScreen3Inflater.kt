package app.premium

import android.view.LayoutInflater
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.databinding.ActivityPremiumScreen3Binding
import com.bumptech.glide.d_2
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

/**
 * Builds ActivityPremiumScreen3Binding from the inflated layout. Every listed view must be
 * present, and a null result for any of them throws with that view's resource name instead of
 * returning a partial binding.
 */
object PremiumScreen3Inflater : (LayoutInflater) -> ActivityPremiumScreen3Binding {

    override fun invoke(inflater: LayoutInflater): ActivityPremiumScreen3Binding {
        // The layout is inflated with no parent and attachToRoot false, so the root is returned
        // detached and the caller decides where it is attached.
        val root = inflater.inflate(2131558469, null, false);
        // id always holds the id of the view about to be looked up. When a lookup returns null,
        // the throw at the end reports that exact view. Each new id must be assigned before its
        // lookup. Moving the assignment after the lookup would make the message name the previous,
        // already-found view.
        var id: Int = 2131361987;
        // A null result from d_2.p is treated as the view missing. The nullable cast lets that
        // null reach the check below instead of throwing here. A non-null view of a different type
        // still throws ClassCastException at the cast, not the missing-view exception.
        val backBtn = d_2.p(root, 2131361987) as AppCompatImageView?;
        if (backBtn != null) {
            id = 2131362103;
            // Lookups run one after another, and the first null stops the chain. Only that one id
            // is reported, and views after it are never checked, so several missing views show up
            // one at a time.
            val button_main = d_2.p(root, 2131362103) as ConstraintLayout?;
            if (button_main != null) {
                id = 2131362105;
                val middle_cta = d_2.p(root, 2131362105) as ConstraintLayout?;
                if (middle_cta != null) {
                    id = 2131362106;
                    val mirror_main_layout = d_2.p(root, 2131362106) as ConstraintLayout?;
                    if (mirror_main_layout != null) {
                        id = 2131362351;
                        // Guidelines and the other views not passed to the binding are still
                        // required. Removing any of them from the layout makes this method throw
                        // even though nothing reads the result.
                        val mirror_start_gl_15 = d_2.p(root, 2131362351) as Guideline?;
                        if (mirror_start_gl_15 != null) {
                            id = 2131362352;
                            val mirror_start_gl_9 = d_2.p(root, 2131362352) as Guideline?;
                            if (mirror_start_gl_9 != null) {
                                id = 2131362354;
                                val mirror_top_gl_10 = d_2.p(root, 2131362354) as Guideline?;
                                if (mirror_top_gl_10 != null) {
                                    id = 2131362355;
                                    val mirror_top_gl_17 = d_2.p(root, 2131362355) as Guideline?;
                                    if (mirror_top_gl_17 != null) {
                                        id = 2131362370;
                                        val next_button_gl_l = d_2.p(root, 2131362370) as Guideline?;
                                        if (next_button_gl_l != null) {
                                            id = 2131362371;
                                            val next_button_gl_r = d_2.p(root, 2131362371) as Guideline?;
                                            if (next_button_gl_r != null) {
                                                id = 2131362544;
                                                val option_monthly = d_2.p(root, 2131362544) as MaterialCardView?;
                                                if (option_monthly != null) {
                                                    id = 2131362545;
                                                    val option_monthly_title = d_2.p(root, 2131362545) as TextView?;
                                                    if (option_monthly_title != null) {
                                                        // The root itself is cast here, after the earlier
                                                        // lookups succeeded. A root of another type throws
                                                        // ClassCastException rather than the missing-view
                                                        // exception. This cast result becomes the binding's
                                                        // first argument.
                                                        val option_monthly_title1 = root as ConstraintLayout;
                                                        id = 2131362648;
                                                        val option_weekly = d_2.p(root, 2131362648) as MaterialCardView?;
                                                        if (option_weekly != null) {
                                                            id = 2131362650;
                                                            val option_weekly_title = d_2.p(root, 2131362650) as TextView?;
                                                            if (option_weekly_title != null) {
                                                                id = 2131362654;
                                                                val option_yearly = d_2.p(root, 2131362654) as MaterialCardView?;
                                                                if (option_yearly != null) {
                                                                    id = 2131362744;
                                                                    val videoView = d_2.p(root, 2131362744) as VideoView?;
                                                                    if (videoView != null) {
                                                                        id = 2131362855;
                                                                        val youtubeTxt = d_2.p(root, 2131362855) as MaterialTextView?;
                                                                        if (youtubeTxt != null) {
                                                                            id = 2131362856;
                                                                            val youtubeTxt1 = d_2.p(root, 2131362856) as MaterialTextView?;
                                                                            if (youtubeTxt1 != null) {
                                                                                id = 2131362857;
                                                                                val youtubeTxt2 = d_2.p(root, 2131362857) as MaterialTextView?;
                                                                                if (youtubeTxt2 != null) {
                                                                                    id = 2131362859;
                                                                                    val youtubeTxt3 = d_2.p(root, 2131362859) as MaterialTextView?;
                                                                                    if (youtubeTxt3 != null) {
                                                                                        id = 2131362860;
                                                                                        val youtubeTxt4 = d_2.p(root, 2131362860) as MaterialTextView?;
                                                                                        if (youtubeTxt4 != null) {
                                                                                            id = 2131362861;
                                                                                            val youtubeTxt5 = d_2.p(root, 2131362861) as MaterialTextView?;
                                                                                            if (youtubeTxt5 != null) {
                                                                                                id = 2131362862;
                                                                                                val youtubeTxt6 = d_2.p(root, 2131362862) as MaterialTextView?;
                                                                                                if (youtubeTxt6 != null) {
                                                                                                    id = 2131362863;
                                                                                                    val youtubeTxt7 = d_2.p(root, 2131362863) as MaterialTextView?;
                                                                                                    if (youtubeTxt7 != null) {
                                                                                                        id = 2131362874;
                                                                                                        val yearly_discount_text = d_2.p(root, 2131362874) as TextView?;
                                                                                                        if (yearly_discount_text != null) {
                                                                                                            id = 2131362983;
                                                                                                            val shimmer_premium_3 = d_2.p(root, 2131362983) as ShimmerFrameLayout?;
                                                                                                            if (shimmer_premium_3 != null) {
                                                                                                                id = 2131363044;
                                                                                                                // txt_monthly_price is checked for presence but is
                                                                                                                // not one of the binding's arguments. It still has
                                                                                                                // to exist in the layout for inflation to succeed.
                                                                                                                val txt_monthly_price = d_2.p(root, 2131363044) as TextView?;
                                                                                                                if (txt_monthly_price != null) {
                                                                                                                    id = 2131363049;
                                                                                                                    val txt_monthly_title = d_2.p(root, 2131363049) as TextView?;
                                                                                                                    if (txt_monthly_title != null) {
                                                                                                                        id = 2131363073;
                                                                                                                        val txt_weekly_price = d_2.p(root, 2131363073) as TextView?;
                                                                                                                        if (txt_weekly_price != null) {
                                                                                                                            id = 2131363096;
                                                                                                                            val txt_yearly_price = d_2.p(root, 2131363096) as TextView?;
                                                                                                                            if (txt_yearly_price != null) {
                                                                                                                                id = 2131363097;
                                                                                                                                val txt_yearly_title = d_2.p(root, 2131363097) as TextView?;
                                                                                                                                if (txt_yearly_title != null) {
                                                                                                                                    id = 2131363098;
                                                                                                                                    val txt_yearly_type = d_2.p(root, 2131363098) as TextView?;
                                                                                                                                    if (txt_yearly_type != null) {
                                                                                                                                        id = 2131363103;
                                                                                                                                        val txt_yearly_type_discount = d_2.p(root, 2131363103) as TextView?;
                                                                                                                                        if (txt_yearly_type_discount != null) {
                                                                                                                                            id = 2131363269;
                                                                                                                                            val youtubeFeatures = d_2.p(root, 2131363269) as ConstraintLayout?;
                                                                                                                                            if (youtubeFeatures != null) {
                                                                                                                                                id = 2131363270;
                                                                                                                                                val youtubeTxtE = d_2.p(root, 2131363270) as MaterialTextView?;
                                                                                                                                                if (youtubeTxtE != null) {
                                                                                                                                                    id = 2131363271;
                                                                                                                                                    val youtubeTxtEE = d_2.p(root, 2131363271) as MaterialTextView?;
                                                                                                                                                    if (youtubeTxtEE != null) {
                                                                                                                                                        // Arguments are positional and several share a type:
                                                                                                                                                        // three MaterialCardView, and several TextView.
                                                                                                                                                        // Swapping two of the same type compiles but wires a
                                                                                                                                                        // field to the wrong view, so the order must follow
                                                                                                                                                        // the binding's parameter list.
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
                                                                                                                                                        // This is the only normal return. It is reached only
                                                                                                                                                        // when every lookup above returned non-null, so
                                                                                                                                                        // every field in the binding holds a non-null view.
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
        // Reached only after a null lookup. id still holds the id of that view, and
        // getResourceName turns it into its package:type/name form so the message identifies which
        // view the layout lacks.
        throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

}
