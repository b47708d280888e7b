/*
 * Binds three layouts through one class. Variant 2 is a native ad view read by bind, variant 1 is
 * the rating dialog built by inflate, and variant 0 is a screen with a list, a shimmer layout and
 * a nested NativeAdBinding, built only through its constructor. Each factory walks a fixed chain
 * of id lookups, keeping the current id, and throws with that id's resource name at the first
 * child that is absent. The typed getters cast generic fields and hold only for the variant named
 * in their comments, because other variants store other types in the same field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.example.screenmirroring.R;
import com.example.screenmirroring.utils.willyratingbar.RotationRatingBar;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import viewbinding.ViewBinding;

/**
 * Shared holder for three layouts; variant records which constructor ran and thus what each
 * generic field holds. extraView and ratingSlot are Object because variant 0 stores bindings in
 * them.
 */
public final class NativeAdBinding implements ViewBinding {
    public final View adSlot;
    public final View adView;
    public final ViewGroup container;
    /**
     * Holds variant 0's AnimatedItemBinding; variant 1 stores its top guideline here and variant 2
     * the media image.
     */
    public final Object extraView;
    public final View primaryView;
    public final View quaternaryView;
    /**
     * Holds variant 0's nested NativeAdBinding; variant 1 stores the rating bar here and variant 2
     * a guideline.
     */
    public final Object ratingSlot;
    public final View secondaryView;
    public final View tertiaryView;
    // Which of the three layouts this binding wraps; decides the root view.
    public final int variant;

    @Override
    public final View getRoot() {
        // Variants 0 and 1 both keep a ConstraintLayout root in container; only the ad layout's
        // root is a NativeAdView.
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.container;
            case 1:
                return (ConstraintLayout) this.container;
            default:
                return (NativeAdView) this.container;
        }
    }

    /**
     * Requires every checked child, including appCompatImageView, textView and textView_2, which
     * are checked but not kept; the root itself must also be a NativeAdView.
     */
    public static NativeAdBinding bind(View rootView) {
        // i follows each lookup so the final throw names the first absent view. For example, a
        // layout lacking textViewAdCallToAction passes four checks and throws with that id's name.
        int i = R.id.appCompatImageView;
        if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.appCompatImageView)) != null) {
            i = R.id.appCompatImageViewAdAppIcon;
            AppCompatImageView appCompatImageViewAdAppIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.appCompatImageViewAdAppIcon);
            if (appCompatImageViewAdAppIcon != null) {
                i = R.id.textView;
                if (((TextView) ViewBindings.findChildViewById(rootView, R.id.textView)) != null) {
                    i = R.id.textView_2;
                    if (((TextView) ViewBindings.findChildViewById(rootView, R.id.textView_2)) != null) {
                        i = R.id.textViewAdCallToAction;
                        TextView textViewAdCallToAction = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewAdCallToAction);
                        if (textViewAdCallToAction != null) {
                            i = R.id.appCompatImageViewAdChoices;
                            AppCompatImageView appCompatImageViewAdChoices = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.appCompatImageViewAdChoices);
                            if (appCompatImageViewAdChoices != null) {
                                // The root is cast only after the choices view is found, so a root
                                // that is not a NativeAdView raises ClassCastException here
                                // instead of the missing-view message.
                                NativeAdView nativeAdView = (NativeAdView) rootView;
                                i = R.id.appCompatImageViewAdMedia;
                                AppCompatImageView appCompatImageViewAdMedia = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.appCompatImageViewAdMedia);
                                if (appCompatImageViewAdMedia != null) {
                                    i = R.id.guideline_5;
                                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_5);
                                    if (guideline != null) {
                                        i = R.id.guideline2_2;
                                        Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline2_2);
                                        if (guideline2 != null) {
                                            i = R.id.guideline3_2;
                                            Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline3_2);
                                            if (guideline3 != null) {
                                                // nativeAdView is passed twice, filling both
                                                // container and quaternaryView;
                                                // getAdViewLargeUnified reads the latter.
                                                return new NativeAdBinding(nativeAdView, appCompatImageViewAdAppIcon, textViewAdCallToAction, appCompatImageViewAdChoices, nativeAdView, appCompatImageViewAdMedia, guideline, guideline2, guideline3);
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
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Variant 2: icon, call-to-action, choices and media fill primaryView, secondaryView,
     * tertiaryView and extraView. The three guidelines fill adView, ratingSlot and adSlot.
     */
    public NativeAdBinding(NativeAdView adView, AppCompatImageView adAppIcon, TextView adCallToAction, AppCompatImageView adChoices, NativeAdView min, AppCompatImageView adImage, Guideline bottomLeftGuideLine, Guideline bottomRightGuideLine, Guideline bottomTopGuideLine) {
        this.variant = 2;
        this.container = adView;
        this.primaryView = adAppIcon;
        this.secondaryView = adCallToAction;
        this.tertiaryView = adChoices;
        this.quaternaryView = min;
        this.extraView = adImage;
        this.adView = bottomLeftGuideLine;
        this.ratingSlot = bottomRightGuideLine;
        this.adSlot = bottomTopGuideLine;
    }

    /**
     * Inflates the rating dialog's layout (dialog_rate_app) as variant 1, attaching it to parent
     * when asked.
     */
    public static NativeAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the lookups and the ConstraintLayout cast apply to the dialog's
        // own root; it is added to parent by hand only when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_rate_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // As in bind, id moves ahead of each lookup. For example, a dialog without rateNoButton
        // passes five checks and the message names rateNoButton.
        int id = R.id.rateIcon;
        AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
        if (icon != null) {
            id = R.id.rateGuideStart;
            Guideline start = (Guideline) ViewBindings.findChildViewById(root, id);
            if (start != null) {
                id = R.id.rateGuideEnd;
                Guideline end = (Guideline) ViewBindings.findChildViewById(root, id);
                if (end != null) {
                    id = R.id.rateGuideMiddle;
                    Guideline middle = (Guideline) ViewBindings.findChildViewById(root, id);
                    if (middle != null) {
                        id = R.id.rateGuideTop;
                        Guideline top = (Guideline) ViewBindings.findChildViewById(root, id);
                        if (top != null) {
                            id = R.id.rateNoButton;
                            MaterialButton noButton = (MaterialButton) ViewBindings.findChildViewById(root, id);
                            if (noButton != null) {
                                id = R.id.rateRatingBar;
                                RotationRatingBar ratingBar = (RotationRatingBar) ViewBindings.findChildViewById(root, id);
                                if (ratingBar != null) {
                                    id = R.id.rateYesButton;
                                    MaterialButton yesButton = (MaterialButton) ViewBindings.findChildViewById(root, id);
                                    if (yesButton != null) {
                                        // Argument order decides the slots: rateGuideStart lands
                                        // in secondaryView and rateGuideTop in extraView. Swapping
                                        // noButton and yesButton here would swap what getNoButton
                                        // and getYesButton return.
                                        return new NativeAdBinding((ConstraintLayout) root, icon, start, end, middle, top, noButton, ratingBar, yesButton);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /** Variant 2 (R.layout.native_ad): the NativeAdView the large native ad is populated into. */
    public NativeAdView getAdViewLargeUnified() {
        // quaternaryView holds the middle guideline in variant 1 and the shimmer layout in variant
        // 0, so this cast succeeds only in variant 2.
        return (NativeAdView) this.quaternaryView;
    }

    /** Variant 1 (the rating dialog): its no button. */
    public MaterialButton getNoButton() {
        // adView is the list in variant 0 and a guideline in variant 2, so only variant 1 yields a
        // button here.
        return (MaterialButton) adView;
    }

    /** Variant 1 (the rating dialog): its yes button. */
    public MaterialButton getYesButton() {
        // adSlot is a CardView in variant 0 and a guideline in variant 2, so only variant 1 yields
        // a button here.
        return (MaterialButton) adSlot;
    }

    /** Variant 1 (the rating dialog): its star bar. */
    public RotationRatingBar getRatingBar() {
        // ratingSlot is a nested binding in variant 0 and a guideline in variant 2, so only
        // variant 1 yields the star bar.
        return (RotationRatingBar) ratingSlot;
    }

    /**
     * Variant 1: four guidelines fill secondaryView through extraView, the two buttons go to
     * adView and adSlot, and the rating bar to ratingSlot (read through getRatingBar).
     */
    public NativeAdBinding(ConstraintLayout adView, AppCompatImageView adAppIcon, Guideline adCallToAction, Guideline adChoices, Guideline min, Guideline adImage, MaterialButton adView2, RotationRatingBar ratingBar, MaterialButton adSlot) {
        this.variant = 1;
        this.container = adView;
        this.primaryView = adAppIcon;
        this.secondaryView = adCallToAction;
        this.tertiaryView = adChoices;
        this.quaternaryView = min;
        this.extraView = adImage;
        this.adView = adView2;
        this.ratingSlot = ratingBar;
        this.adSlot = adSlot;
    }

    /**
     * Variant 0: a nested NativeAdBinding goes into ratingSlot and an AnimatedItemBinding into
     * extraView, so in this variant those fields must be cast to bindings, not views. The CardView
     * named progressBar is stored in adSlot.
     */
    public NativeAdBinding(ConstraintLayout adView, MaterialCardView cardView, ShimmerFrameLayout cardsLayout, AnimatedItemBinding actionCardView, RecyclerView adView2, MaterialCardView adOptionsView, NativeAdBinding binding, ConstraintLayout nativeAdGroup, CardView progressBar) {
        // The other slots: the inner card goes to secondaryView, the shimmer layout to
        // quaternaryView, the list to adView, the options card to tertiaryView and nativeAdGroup
        // to primaryView.
        this.variant = 0;
        this.container = adView;
        this.secondaryView = cardView;
        this.quaternaryView = cardsLayout;
        this.extraView = actionCardView;
        this.adView = adView2;
        this.tertiaryView = adOptionsView;
        this.ratingSlot = binding;
        this.primaryView = nativeAdGroup;
        this.adSlot = progressBar;
    }
}
