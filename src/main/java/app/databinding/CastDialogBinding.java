/*
 * Gives typed access to the views of three different screens through one class. Each entry point
 * fills only its own screen's fields through the same private constructor and leaves the rest
 * null. Callers must check variant before reading a field. The public constructor takes splash
 * views the caller has already found. bind and inflate each look up three required views and throw
 * a NullPointerException naming the first one not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.example.screenmirroring.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import viewbinding.ViewBinding;

/**
 * Holds the views of one of three layouts: the splash screen (built by the launcher activities
 * through the constructor), R.layout.cast_dialog (bind) and R.layout.dialog_pro (inflate).
 * variant records which one; the fields of the other layouts stay null.
 */
public final class CastDialogBinding implements ViewBinding {
  // 0: splash screen, 1: cast_dialog, 2: dialog_pro.
  public final int variant;

  /**
   * Public here, unlike the root in the other bindings. In bind and inflate it is the given or
   * inflated view cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field and the others down to infoText are set only when variant is 0 and are null
   * otherwise.
   */
  public final Guideline guideline;
  // A ProgressBar on one splash layout, a LottieAnimationView on the other.
  public final View progressBar;
  public final ShimmerFrameLayout shimmerLayout;
  public final LottieAnimationView lottieView;
  public final AppCompatImageView startBtn;
  public final TextView labelText;
  public final TextView infoText;
  // The same views as startBtn and lottieView, under the names the splash's posted tasks read.
  public final AppCompatImageView imageView;
  public final LottieAnimationView contentView;

  /**
   * Set only when variant is 1, by bind; null in the other variants.
   */
  public final View mobileView;
  public final View castView;
  public final AppCompatImageView crossBtn;

  /**
   * Set only when variant is 2, by inflate; null in the other variants.
   */
  public final AppCompatImageView icross;
  public final View getPremiumButton;
  public final View watchAdProDialogBtn;

  /**
   * Always builds variant 0. It passes null for all six dialog fields, so those are null on every
   * splash binding.
   */
  public CastDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull View progressBar, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull LottieAnimationView lottieView, @NonNull AppCompatImageView startBtn,
      @NonNull TextView labelText, @NonNull TextView infoText) {
    this(0, rootView, guideline, progressBar, shimmerLayout, lottieView, startBtn, labelText,
        infoText, null, null, null, null, null, null);
  }

  /**
   * The single constructor behind all three variants. The imageView and contentView aliases are
   * copied from startBtn and lottieView, so they are null whenever those are, as in variants 1 and
   * 2.
   */
  private CastDialogBinding(int variant, ConstraintLayout rootView, Guideline guideline,
      View progressBar, ShimmerFrameLayout shimmerLayout, LottieAnimationView lottieView,
      AppCompatImageView startBtn, TextView labelText, TextView infoText, View mobileView,
      View castView, AppCompatImageView crossBtn, AppCompatImageView icross,
      View getPremiumButton, View watchAdProDialogBtn) {
    this.variant = variant;
    this.rootView = rootView;
    this.guideline = guideline;
    this.progressBar = progressBar;
    this.shimmerLayout = shimmerLayout;
    this.lottieView = lottieView;
    this.startBtn = startBtn;
    this.labelText = labelText;
    this.infoText = infoText;
    this.imageView = startBtn;
    this.contentView = lottieView;
    this.mobileView = mobileView;
    this.castView = castView;
    this.crossBtn = crossBtn;
    this.icross = icross;
    this.getPremiumButton = getPremiumButton;
    this.watchAdProDialogBtn = watchAdProDialogBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Binds R.layout.cast_dialog: the phone and TV choices and the close button. */
  @NonNull
  public static CastDialogBinding bind(@NonNull View rootView) {
    // id is updated before each lookup. When a nested check fails, control falls out of the ifs
    // with id naming that view. For example, if mobileView and castView are found but crossBtn is
    // not, the message names crossBtn.
    int id = R.id.mobileView;
    View mobileView = ViewBindings.findChildViewById(rootView, id);
    if (mobileView != null) {
      id = R.id.castView;
      View castView = ViewBindings.findChildViewById(rootView, id);
      if (castView != null) {
        id = R.id.crossBtn;
        AppCompatImageView crossBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (crossBtn != null) {
          // Every splash and dialog_pro field is passed as null; only the three views found here
          // and the root are set.
          return new CastDialogBinding(1, (ConstraintLayout) rootView, null, null, null, null,
              null, null, null, mobileView, castView, crossBtn, null, null, null);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** Inflates R.layout.dialog_pro: the premium offer with its close, buy and watch-ad buttons. */
  @NonNull
  public static CastDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller must place the returned root itself.
    View root = inflater.inflate(R.layout.dialog_pro, null, false);
    int id = R.id.icross;
    // A view under icross that is not an AppCompatImageView fails here with a ClassCastException.
    AppCompatImageView icross = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
    if (icross != null) {
      id = R.id.getPremiumButton;
      View getPremiumButton = ViewBindings.findChildViewById(root, id);
      if (getPremiumButton != null) {
        id = R.id.watchAdProDialogBtn;
        View watchAdProDialogBtn = ViewBindings.findChildViewById(root, id);
        if (watchAdProDialogBtn != null) {
          return new CastDialogBinding(2, (ConstraintLayout) root, null, null, null, null, null,
              null, null, null, null, null, icross, getPremiumButton, watchAdProDialogBtn);
        }
      }
    }
    // Reports the id the nested checks stopped at, using the inflated root's resources.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
