/*
 * A plain holder for the views of the mirror main screen, including two nested bindings:
 * AdContainerBinding for the banner and CardItemBinding for the top-end container. Every field is
 * public and final, so the views are fixed once the object is built. @NonNull is only an
 * annotation, and nothing here rejects a null argument.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.databinding.AdContainerBinding;
import app.databinding.CardItemBinding;
import viewbinding.ViewBinding;

/**
 * Binding built by MirrorMainBindingInflater.kt, which does the lookups; this class holds what it passes.
 */
public final class MirrorMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final AdContainerBinding bannerLayout;
  @NonNull
  public final ConstraintLayout bannerLayoutContainer;
  @NonNull
  public final ConstraintLayout bottomLayout;
  @NonNull
  public final ConstraintLayout enableLocationContainer;
  @NonNull
  public final CardItemBinding topEndContainer;
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final ConstraintLayout shimmerLayout;
  @NonNull
  public final View bottomView;

  /**
   * Public, so any caller can build one. Arguments must follow the parameter order: several
   * consecutive parameters share the type ConstraintLayout, so a swap would still compile.
   */
  public MirrorMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdContainerBinding bannerLayout,
      @NonNull ConstraintLayout bannerLayoutContainer,
      @NonNull ConstraintLayout bottomLayout,
      @NonNull ConstraintLayout enableLocationContainer,
      @NonNull CardItemBinding topEndContainer,
      @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout shimmerLayout,
      @NonNull View bottomView) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.bannerLayoutContainer = bannerLayoutContainer;
    this.bottomLayout = bottomLayout;
    this.enableLocationContainer = enableLocationContainer;
    this.topEndContainer = topEndContainer;
    this.contentLayout = contentLayout;
    this.shimmerLayout = shimmerLayout;
    this.bottomView = bottomView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
