/*
 * A single AnimatorListenerAdapter uses its kind to pick which target it updates when an animation
 * starts, ends or is cancelled. Targets include an action bar overlay, a control view, side and
 * bottom sheet behaviors, a chip tint drawable, a slide controller, a search view and an expansion
 * header. The target is stored untyped and cast inside each branch, so kind and target type must
 * match. Callbacks without a branch for the current kind go to the adapter's default
 * implementation, which does nothing.
 */
package app.ui.listeners

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.res.ColorStateList
import android.view.View
import androidx.appcompat.widget.ActionBarOverlayLayout
import chips.ChipAnimationCallback
import chips.ChipIconDrawable
import com.example.screenmirroring.chromecast.ui.view.ExpansionHeader
import com.google.android.gms.internal.ads.BI
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.transformation.ExpandableTransformationBehavior
import controls.AnimatedControlView
import libmembers.*
import drawables.CallbackDrawable
import motion.SlideController
import search.SpinnerSearchView
import tint.TintCompat
import transitions.TransitionAnimator
import utils.ViewUtils

class AnimatorActionListener(
    val kind: Int,
    val target: Any,
) : AnimatorListenerAdapter() {

    /**
     * Kinds 0 and 5 handle cancellation exactly as they handle a normal end, so the state is reset
     * however the animation stops.
     */
    public override fun onAnimationCancel(animator: Animator) {
        when (kind) {
            0 -> {
                val decorToolbar: ActionBarOverlayLayout = target as ActionBarOverlayLayout
                decorToolbar.r0 = null
                decorToolbar.x_2 = false
            }

            5 -> {
                val sheetDialog: AnimatedControlView = target as AnimatedControlView
                // The control and its inner view are re-enabled, which undoes the disabling done
                // in onAnimationStart.
                sheetDialog.setEnabled(true)
                sheetDialog.innerView.setEnabled(true)
            }

            else -> super.onAnimationCancel(animator)
        }
    }

    public override fun onAnimationEnd(animator: Animator) {
        when (kind) {
            1 -> {
                val controller: TransitionAnimator = target as TransitionAnimator
                controller.onAnimatorEnded()
                // The listener removes itself after notifying the controller, so it does not fire
                // again if the same animator is started later.
                animator.removeListener(this)
            }

            5 -> {
                val sheetDialog: AnimatedControlView = target as AnimatedControlView
                sheetDialog.setEnabled(true)
                sheetDialog.innerView.setEnabled(true)
            }

            10 -> {
                val vc: SlideController = target as SlideController
                val b: View = vc.view
                // Kind 10 puts the view back at translation 0 and sets the slide offset to zero
                // once the slide has finished.
                b.setTranslationY(0.0f)
                vc.setSlideOffset(0.0f)
            }

            0 -> {
                val decorToolbar: ActionBarOverlayLayout = target as ActionBarOverlayLayout
                decorToolbar.r0 = null
                decorToolbar.x_2 = false
            }

            2 -> {
                val drawable: CallbackDrawable = target as CallbackDrawable
                // The callbacks are copied into a new list before the loop, so a callback that
                // changes the drawable's list does not disturb the iteration. Each chip that has a
                // tint list gets the full state list back at the end, replacing the single color
                // set at the start.
                for (chip: ChipAnimationCallback in ArrayList<ChipAnimationCallback>(drawable.animationCallbacks)) {
                    val tintList: ColorStateList? = chip.chipDrawable.tintList
                    if (tintList != null) {
                        TintCompat.setTintList(drawable, tintList)
                    }
                }
            }

            11 -> {
                val behavior: SideSheetBehavior<*> = target as SideSheetBehavior<*>
                // Kinds 11 and 8 pass 5 to the behavior's w or I. They then request a layout of
                // the sheet view, but only if the stored reference still returns a view.
                behavior.w(5)
                if (behavior.p != null && behavior.p.get() != null) {
                    val sheetView: View = behavior.p.get() as View
                    sheetView.requestLayout()
                }
            }

            8 -> {
                val behavior: BottomSheetBehavior<*> = target as BottomSheetBehavior<*>
                behavior.I(5)
                if (behavior.U != null && behavior.U.get() != null) {
                    val sheetView: View = behavior.U.get() as View
                    sheetView.requestLayout()
                }
            }

            6 -> (target as HideBottomViewOnScrollBehavior<*>).h = null
            9 -> {
                BI.r(target)
                throw NullPointerException()
            }

            13 -> {
                target as ExpandableTransformationBehavior
            }
            12 -> {
                val k: SpinnerSearchView = target as SpinnerSearchView
                // Kind 12 resets the search view's animation and starts its animator again each
                // time a run ends.
                k.resetAnimation()
                k.animator.start()
            }

            else -> super.onAnimationEnd(animator)
        }
    }

    public override fun onAnimationStart(animator: Animator) {
        when (kind) {
            2 -> {
                val drawable: CallbackDrawable = target as CallbackDrawable
                for (chip: ChipAnimationCallback in ArrayList<ChipAnimationCallback>(drawable.animationCallbacks)) {
                    val chipDrawable: ChipIconDrawable = chip.chipDrawable
                    val tintList: ColorStateList? = chipDrawable.tintList
                    if (tintList != null) {
                        // At the start, each chip's color for its current drawable state, or the
                        // list's default color, is applied to the drawable as a single tint.
                        TintCompat.setTint(
                            drawable,
                            tintList.getColorForState(chipDrawable.drawableState, tintList.getDefaultColor())
                        )
                    }
                }
            }

            9 -> {
                BI.r(target)
                throw NullPointerException()
            }

            5 -> {
                val sheetDialog: AnimatedControlView = target as AnimatedControlView
                // Kind 5 disables the control and its inner view for as long as the animation
                // runs.
                sheetDialog.setEnabled(false)
                sheetDialog.innerView.setEnabled(false)
            }

            4 -> ViewUtils.prepareView(target as View)

            else -> super.onAnimationStart(animator)
        }
    }

    /**
     * Only kind 3 handles this overload, and it clears the header's indicator animator without
     * calling the single-argument onAnimationEnd. Every other kind goes to the interface default,
     * which forwards to the single-argument onAnimationEnd, so those kinds still reach its
     * branches.
     */
    public override fun onAnimationEnd(animator: Animator, isReverse: Boolean) {
        if (kind != 3) {
            super.onAnimationEnd(animator, isReverse)
            return
        } else {
            (target as ExpansionHeader).indicatorAnimator = null
        }
    }
}
