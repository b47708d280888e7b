/*
 * Keeps the FAQ screen's views: a root, a card, a RecyclerView, a shimmer layout, and the top bar
 * and native ad as nested bindings. Each argument is stored once in a final field, so the set of
 * views is fixed for the binding's life, and getRoot hands back the stored root.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.CardItemBinding;
import app.databinding.NativeAdBinding;
import com.google.android.material.card.MaterialCardView;
import viewbinding.ViewBinding;

/**
 * Binding built by FaqBindingInflater.kt, which does the lookups; this class holds what it passes.
 */
public final class ActivityFaqBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final MaterialCardView card;
  @NonNull
  public final RecyclerView ibRecy;
  @NonNull
  public final CardItemBinding headerBinding;
  @NonNull
  public final NativeAdBinding nativeAdBinding;
  /**
   * Kept beside nativeAdBinding, so callers reach the shimmer layout without going through the ad
   * binding.
   */
  @NonNull
  public final ConstraintLayout shimmerNativeAdLayout;

  /**
   * rootView and shimmerNativeAdLayout are both ConstraintLayout, so passing them in the wrong
   * order compiles without error.
   */
  public ActivityFaqBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView card,
      @NonNull RecyclerView ibRecy,
      @NonNull CardItemBinding headerBinding,
      @NonNull NativeAdBinding nativeAdBinding,
      @NonNull ConstraintLayout shimmerNativeAdLayout) {
    this.rootView = rootView;
    this.card = card;
    this.ibRecy = ibRecy;
    this.headerBinding = headerBinding;
    this.nativeAdBinding = nativeAdBinding;
    this.shimmerNativeAdLayout = shimmerNativeAdLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
