package com.example.screenmirroring.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.CardItemBinding;
import app.databinding.NativeAdBinding;
import com.google.android.material.card.MaterialCardView;
import viewbinding.ViewBinding;

/**
 * Binding built by LanguageBindingInflater.kt, which does the lookups; this class holds what it passes.
 */
public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final MaterialCardView card;
  @NonNull
  public final CardItemBinding itemBinding;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final NativeAdBinding nativeAdBinding;
  @NonNull
  public final ConstraintLayout footer;

  public ActivityLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView card,
      @NonNull CardItemBinding itemBinding,
      @NonNull RecyclerView recyclerView,
      @NonNull NativeAdBinding nativeAdBinding,
      @NonNull ConstraintLayout footer) {
    this.rootView = rootView;
    this.card = card;
    this.itemBinding = itemBinding;
    this.recyclerView = recyclerView;
    this.nativeAdBinding = nativeAdBinding;
    this.footer = footer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
