/*
 * Holds one of two layouts in generic fields. Variant 0 is the browser screen built by inflate;
 * variant 1 is a card built only through its constructor. In variant 0 rootLayout is the root,
 * while in variant 1 the root is the card held in container and rootLayout is an inner layout,
 * which is why getRoot switches on variant. inflate finds every child by id, wraps the ad group
 * and toolbar in their own bindings, and throws at the first child it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.example.screenmirroring.R;
import com.google.android.material.card.MaterialCardView;

import viewbinding.ViewBinding;

public final class LottieCardBinding implements ViewBinding {
    public final View badgeView;
    public final View bottomView;
    /**
     * animationBinding and headerBinding are Object because variant 0 stores an AdContainerBinding
     * and a CardItemBinding in them while variant 1 stores guidelines, so check variant before
     * casting them.
     */
    public final Object animationBinding;
    public final ConstraintLayout contentLayout;
    public final ViewGroup container;
    public final View dividerView;
    public final ConstraintLayout footerLayout;
    public final Object headerBinding;
    public final ImageView imageView;
    public final View lottieView;
    public final View overlayView;
    public final View placeholderView;
    public final ConstraintLayout rootLayout;
    /**
     * Holds a WebView only in variant 0; variant 1 puts a TextView here.
     */
    public final View webView;
    // Which of the two layouts this binding wraps; decides the root view.
    public final int variant;

    @Override
    public final View getRoot() {
        // Variant 1's rootLayout is an inner layout, so its root is the card kept in container
        // instead.
        switch (this.variant) {
            case 0:
                return this.rootLayout;
            default:
                return (MaterialCardView) this.container;
        }
    }

    /**
     * Variant 1: the card goes to container, the title to bottomView, the three layouts to
     * rootLayout, contentLayout and footerLayout, and the five guidelines to overlayView,
     * dividerView, badgeView, animationBinding and headerBinding.
     */
    public LottieCardBinding(MaterialCardView lottieCardView, TextView tvTitle, ConstraintLayout clRoot, ConstraintLayout llExtra, ConstraintLayout clExtra, AppCompatImageView ivCode, Guideline top, Guideline middle, Guideline bottom, Guideline left, Guideline first, TextView tvTitle2, AppCompatImageView tvTitle3, TextView tvCode) {
        this.variant = 1;
        this.container = lottieCardView;
        this.bottomView = tvTitle;
        this.rootLayout = clRoot;
        this.contentLayout = llExtra;
        this.footerLayout = clExtra;
        this.imageView = ivCode;
        this.overlayView = top;
        this.dividerView = middle;
        this.badgeView = bottom;
        this.animationBinding = left;
        this.headerBinding = first;
        this.lottieView = tvTitle2;
        this.placeholderView = tvTitle3;
        this.webView = tvCode;
    }

    /**
     * Variant 0, called by inflate. The ad group and toolbar arrive as already-bound nested
     * bindings, dialogContent goes to container and the Lottie animation view to lottieView.
     */
    public LottieCardBinding(ConstraintLayout clRoot, ImageView ivScan, AdContainerBinding nativeAdGroup, ConstraintLayout clCode, ConstraintLayout clScan, ImageView ivCode, CardItemBinding layoutToolBar, ImageView ivImageScan, ConstraintLayout dialogContent, LottieAnimationView ivScan2, ImageView ivTag, ConstraintLayout clInfo, View ivResult, WebView webViewCode) {
        this.variant = 0;
        this.rootLayout = clRoot;
        this.imageView = ivScan;
        this.animationBinding = nativeAdGroup;
        this.contentLayout = clCode;
        this.footerLayout = clScan;
        this.overlayView = ivCode;
        this.headerBinding = layoutToolBar;
        this.dividerView = ivImageScan;
        this.container = dialogContent;
        this.lottieView = ivScan2;
        this.badgeView = ivTag;
        this.bottomView = clInfo;
        this.placeholderView = ivResult;
        this.webView = webViewCode;
    }

    /** Inflates the in-app browser screen (R.layout.browser_view, variant 0). */
    public static LottieCardBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the binding's root is the browser layout
        // itself, and it must be a ConstraintLayout for the cast below.
        View rootView = inflater.inflate(R.layout.browser_view, null, false);
        int id;
        // id is set before each lookup so the code after the block can name the first child not
        // found. For example, without clScan, three lookups pass and the message names clScan.
        missingId: {
            id = R.id.ivScan;
            ImageView ivScan = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivScan == null) break missingId;
            id = R.id.nativeAdGroup;
            // Kept as a plain View because it is handed to AdContainerBinding.bind, which builds
            // the nested binding from it; layoutToolBar is treated the same way for
            // CardItemBinding.bind.
            View nativeAdGroup = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdGroup == null) break missingId;
            id = R.id.clCode;
            ConstraintLayout clCode = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clCode == null) break missingId;
            id = R.id.clScan;
            ConstraintLayout clScan = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clScan == null) break missingId;
            id = R.id.ivCode;
            ImageView ivCode = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCode == null) break missingId;
            id = R.id.layoutToolBar;
            View layoutToolBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutToolBar == null) break missingId;
            id = R.id.ivImageScan;
            ImageView ivImageScan = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivImageScan == null) break missingId;
            id = R.id.dialogContent;
            ConstraintLayout dialogContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (dialogContent == null) break missingId;
            id = R.id.ivScan2;
            LottieAnimationView ivScan2 = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (ivScan2 == null) break missingId;
            id = R.id.ivTag;
            ImageView ivTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTag == null) break missingId;
            id = R.id.clInfo;
            ConstraintLayout clInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clInfo == null) break missingId;
            id = R.id.ivResult;
            View ivResult = ViewBindings.findChildViewById(rootView, id);
            if (ivResult == null) break missingId;
            id = R.id.webViewCode;
            WebView webViewCode = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (webViewCode == null) break missingId;
            // The two nested bind calls run only once every lookup above has succeeded, so the
            // nested bindings are built last, just before the constructor.
            return new LottieCardBinding((ConstraintLayout) rootView, ivScan,
                    AdContainerBinding.bind(nativeAdGroup), clCode, clScan, ivCode,
                    CardItemBinding.bind(layoutToolBar), ivImageScan, dialogContent, ivScan2, ivTag,
                    clInfo, ivResult, webViewCode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
