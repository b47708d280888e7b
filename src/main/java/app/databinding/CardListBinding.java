package app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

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
}
