package app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import viewbinding.ViewBinding;

/**
 * Same fields as CardListBinding, but the constructor takes itemBinding before recyclerView.
 * Nothing is looked up, so every value comes from the caller.
 */
public final class CardListScreenBinding implements ViewBinding {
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

  public CardListScreenBinding(@NonNull ConstraintLayout root, @NonNull MaterialCardView card,
      @NonNull CardItemBinding itemBinding, @NonNull RecyclerView recyclerView,
      @NonNull NativeAdBinding headerBinding, @NonNull ConstraintLayout footer) {
    this.root = root;
    this.card = card;
    this.itemBinding = itemBinding;
    this.recyclerView = recyclerView;
    this.headerBinding = headerBinding;
    this.footer = footer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
