/*
 * Builds the detail screen's view binding by inflating one layout and checking, one at a time in a
 * fixed order, that each required child view is present. Views that are only checked, such as the
 * guidelines and the views around the logo, model name and name, are not kept; nine references,
 * including the root and a nested CardItemBinding, go to the ActivitySelviRelDetailBinding
 * constructor. The variable i holds the ID under check, so when the nested checks stop early, the
 * code after them can name the missing view in a NullPointerException. The object keeps no state
 * and can serve as a shared inflater function.
 */
package app.ui.handlers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.example.screenmirroring.R
import app.databinding.ActivitySelviRelDetailBinding
import app.databinding.CardItemBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

object SelviRelDetailBindingInflater : (LayoutInflater) -> ActivitySelviRelDetailBinding {
    /**
     * Returns only when all twenty-four ID checks pass; there is no null return, so a caller gets
     * either a complete binding or an exception.
     */
    override fun invoke(layoutInflater: LayoutInflater): ActivitySelviRelDetailBinding {
        // Inflating with a null parent and attachToRoot false gives a detached root that carries
        // no layout params from a parent.
        val inflatedView = layoutInflater.inflate(R.layout.activity_mira_cast_detail, null as ViewGroup?, false)
        // i is reassigned before each lookup and never after a failed one, which lets the error
        // message report the first missing ID.
        var i = R.id.adContainer
        // findChildViewById searches below the root and returns null when the ID is absent; the
        // nullable cast throws ClassCastException if a view with that ID has another type, which
        // the missing-view message does not cover.
        if (ViewBindings.findChildViewById(inflatedView, i) as ConstraintLayout? != null) {
            i = R.id.guideline
            // The guideline checks only confirm presence. For example, if guideline3 is absent, i
            // equals R.id.guideline3 when the chain unwinds, and that name is reported.
            if (ViewBindings.findChildViewById(inflatedView, i) as Guideline? != null) {
                i = R.id.guideline1
                if (ViewBindings.findChildViewById(inflatedView, i) as Guideline? != null) {
                    i = R.id.guideline2
                    if (ViewBindings.findChildViewById(inflatedView, i) as Guideline? != null) {
                        i = R.id.guideline3
                        if (ViewBindings.findChildViewById(inflatedView, i) as Guideline? != null) {
                            i = R.id.guideline4
                            if (ViewBindings.findChildViewById(inflatedView, i) as Guideline? != null) {
                                i = R.id.guideline48
                                if (ViewBindings.findChildViewById(inflatedView, i) as Guideline? != null) {
                                    i = R.id.guideline5
                                    if (ViewBindings.findChildViewById(inflatedView, i) as Guideline? != null) {
                                        i = R.id.guideline_25
                                        if (ViewBindings.findChildViewById(inflatedView, i) as Guideline? != null) {
                                            i = R.id.includedNativeAd
                                            val cardItemBindingView = ViewBindings.findChildViewById<View>(inflatedView, i)
                                            if (cardItemBindingView != null) {
                                                // The included ad card's view is wrapped in its own
                                                // CardItemBinding, which the outer binding then
                                                // holds.
                                                val cardItemBinding = CardItemBinding.bind(cardItemBindingView)
                                                i = R.id.ivDisconnectIcon
                                                val disconnectIcon = ViewBindings.findChildViewById(inflatedView, i) as AppCompatImageView?
                                                if (disconnectIcon != null) {
                                                    // The root is used as the binding's root and must be
                                                    // a ConstraintLayout; because this cast comes after
                                                    // the icon check, a wrong root type only shows once
                                                    // the earlier IDs have been found.
                                                    val logoLayout = inflatedView as ConstraintLayout
                                                    i = R.id.logoTv
                                                    // From here the logo, model-name and name text views
                                                    // and their containers are checked in pairs, all
                                                    // presence-only.
                                                    if (ViewBindings.findChildViewById(inflatedView, i) as AppCompatTextView? != null) {
                                                        i = R.id.logoViewLayout
                                                        if (ViewBindings.findChildViewById(inflatedView, i) as ConstraintLayout? != null) {
                                                            i = R.id.modelNameTv
                                                            if (ViewBindings.findChildViewById(inflatedView, i) as AppCompatTextView? != null) {
                                                                i = R.id.modelNameViewLayout
                                                                if (ViewBindings.findChildViewById(inflatedView, i) as ConstraintLayout? != null) {
                                                                    i = R.id.nameTv
                                                                    if (ViewBindings.findChildViewById(inflatedView, i) as AppCompatTextView? != null) {
                                                                        i = R.id.nameViewLayout
                                                                        if (ViewBindings.findChildViewById(inflatedView, i) as ConstraintLayout? != null) {
                                                                            i = R.id.nativeAdFrame
                                                                            // The ad frame must exist, but only the card around
                                                                            // it, nativeAdLayout, is kept.
                                                                            if (ViewBindings.findChildViewById(inflatedView, i) as ShimmerFrameLayout? != null) {
                                                                                i = R.id.nativeAdLayout
                                                                                val nativeAdLayout = ViewBindings.findChildViewById(inflatedView, i) as MaterialCardView?
                                                                                if (nativeAdLayout != null) {
                                                                                    i = R.id.optionNav
                                                                                    val optionNav = ViewBindings.findChildViewById(inflatedView, i) as AppCompatSpinner?
                                                                                    if (optionNav != null) {
                                                                                        i = R.id.startBtn
                                                                                        val startBtn = ViewBindings.findChildViewById(inflatedView, i) as MaterialButton?
                                                                                        if (startBtn != null) {
                                                                                            i = R.id.supportedFilesRv
                                                                                            val supportedFilesRv = ViewBindings.findChildViewById(inflatedView, i) as RecyclerView?
                                                                                            if (supportedFilesRv != null) {
                                                                                                i = R.id.tvSupportedFormats
                                                                                                val supportedFormatsTv = ViewBindings.findChildViewById(inflatedView, i) as TextView?
                                                                                                if (supportedFormatsTv != null) {
                                                                                                    i = R.id.wifiStateLayout
                                                                                                    val wifiStateLayout = ViewBindings.findChildViewById(inflatedView, i) as MaterialCardView?
                                                                                                    if (wifiStateLayout != null) {
                                                                                                        // Reached only when every check passes; the
                                                                                                        // arguments are positional, so reordering the
                                                                                                        // binding class's parameters means changing this
                                                                                                        // call.
                                                                                                        return ActivitySelviRelDetailBinding(
                                                                                                            logoLayout,
                                                                                                            cardItemBinding,
                                                                                                            disconnectIcon,
                                                                                                            nativeAdLayout,
                                                                                                            optionNav,
                                                                                                            startBtn,
                                                                                                            supportedFilesRv,
                                                                                                            supportedFormatsTv,
                                                                                                            wifiStateLayout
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
                            }
                        }
                    }
                }
            }
        }
        // Reached when any check fails; getResourceName turns the stored ID into a full name of
        // the form package:id/entry, for example ending in id/startBtn when the start button is
        // missing.
        val missingId = inflatedView.resources.getResourceName(i)
        // Throwing here instead of returning null makes an incomplete layout fail at inflation
        // time rather than later, when a field is used.
        throw NullPointerException("Missing required view with ID: " + missingId)
    }
}
