/*
 * Exposes the FAQ screen's views under the names a card-list screen uses. inflate has
 * FaqBindingInflater build the screen's own binding and then copies its members into this one.
 * Nothing here looks views up, so whether each one is present depends on that inflater's result.
 */
package app.databinding;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.ui.handlers.FaqBindingInflater;
import databinding.ActivityFaqBinding;
import viewbinding.ViewBinding;

public final class CardListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CardItemBinding itemBinding;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final NativeAdBinding headerBinding;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Constructor order differs from field order: recyclerView comes third and the nested item
   * binding fourth.
   */
  public CardListBinding(@NonNull ConstraintLayout root, @NonNull MaterialCardView card,
      @NonNull RecyclerView recyclerView, @NonNull CardItemBinding itemBinding,
      @NonNull NativeAdBinding headerBinding, @NonNull ConstraintLayout footer) {
    this.root = root;
    this.card = card;
    this.recyclerView = recyclerView;
    this.itemBinding = itemBinding;
    this.headerBinding = headerBinding;
    this.footer = footer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /** The FAQ screen's layout, looked up by FaqBindingInflater. */
  @NonNull
  public static CardListBinding inflate(@NonNull LayoutInflater inflater) {
    ActivityFaqBinding b = FaqBindingInflater.INSTANCE.invoke(inflater);
    // Members are renamed on the way: ibRecy becomes recyclerView, the FAQ headerBinding becomes
    // itemBinding, nativeAdBinding becomes headerBinding, and shimmerNativeAdLayout becomes
    // footer.
    return new CardListBinding(b.rootView, b.card, b.ibRecy, b.headerBinding, b.nativeAdBinding,
        b.shimmerNativeAdLayout);
  }

  /** The footer, under the name the ad listener reads it. */
  @NonNull
  public ConstraintLayout getShimmerNativeAdLayout() {
    return footer;
  }
}
