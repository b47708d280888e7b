/*
 * Binds the exit_dialog layout and keeps the root, the ad card, the nested native-ad binding, the
 * no and yes buttons and the content layout. bind walks eleven ids in a fixed order and throws on
 * the first one missing. Only some of the views it finds are kept. The nested ad views are bound
 * through NativeAdBinding2.bind on the view found under nativeAdView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;
import com.example.screenmirroring.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import viewbinding.ViewBinding;

/**
 * Binding for R.layout.exit_dialog: the exit question with no and yes buttons above a native-ad
 * card. Built by ExitDialogFragment2 through the constructor or by inflate, which checks the same
 * views in the same order.
 */
public final class ExitDialogBinding implements ViewBinding {
  // Which construction path made this binding; inflate passes 1, as ExitDialogFragment2 does.
  public final int variant;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView adCardView;

  @NonNull
  public final NativeAdBinding2 nativeAd;

  @NonNull
  public final MaterialButton noButton;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final MaterialButton yesButton;

  /**
   * Public so a caller can build a binding from views it already holds. It stores the references
   * as given, with none of the lookups or checks that bind performs.
   */
  public ExitDialogBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView adCardView,
      @NonNull NativeAdBinding2 nativeAd, @NonNull MaterialButton noButton,
      @NonNull ConstraintLayout content, @NonNull MaterialButton yesButton, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.adCardView = adCardView;
    this.nativeAd = nativeAd;
    this.noButton = noButton;
    this.content = content;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root goes to bind whether or not it is attached. With attachToParent true, the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.exit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves it on the view that was not found. If
      // everything up to nativeAdView is present but firstButton is absent, the exception names
      // firstButton.
      id = R.id.cardView_2;
      MaterialCardView adCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (adCard == null) break missingId;
      id = R.id.shimmer_2;
      // The shimmer, firstImage, firstGuideline, textView_19, textView_20 and card_2 views are
      // fetched only to confirm they exist. They are held in locals and not stored in the binding.
      ShimmerFrameLayout shimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) break missingId;
      id = R.id.firstImage;
      AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) break missingId;
      id = R.id.firstGuideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) break missingId;
      id = R.id.nativeAdView;
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) break missingId;
      // The ad view is bound into its own NativeAdBinding2 here, before the later ids are checked.
      NativeAdBinding2 nativeAd = NativeAdBinding2.bind(adView);
      id = R.id.firstButton;
      MaterialButton noButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) break missingId;
      id = R.id.bodyLayout;
      ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) break missingId;
      id = R.id.textView_19;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) break missingId;
      id = R.id.textView_20;
      TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) break missingId;
      id = R.id.card_2;
      CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) break missingId;
      id = R.id.yesButton_2;
      MaterialButton yesButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) break missingId;
      // The cast requires the inflated root to be a ConstraintLayout.
      return new ExitDialogBinding((ConstraintLayout) rootView, adCard, nativeAd, noButton, content,
          yesButton, 1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
