/*
 * Wraps a MaterialCardView as the root of a view binding that has no child views and no inflate or
 * bind method, so callers construct it directly.
 */
package app.databinding;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

import viewbinding.ViewBinding;

public final class CardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  // The variant argument is not stored.
  public CardBinding(@NonNull MaterialCardView rootView, int variant) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
