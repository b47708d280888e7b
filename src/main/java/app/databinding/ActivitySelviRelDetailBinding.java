/*
 * Holds the views of a detail screen, including a nested CardItemBinding for an included card, as
 * passed by the code that inflates the layout and looks the views up. The public constructor only
 * stores its nine arguments and does no lookup or check, so every field is exactly what the caller
 * passed.
 */
package app.databinding;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.CardItemBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import viewbinding.ViewBinding;

/**
 * Binding built by SelviRelDetailBindingInflater.kt, which does the lookups; this class holds what it passes.
 */
public final class ActivitySelviRelDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  /**
   * A binding of its own rather than a view; the card's views are reached through its fields, and
   * it has its own root separate from rootView.
   */
  @NonNull
  public final CardItemBinding cardItemBinding;
  @NonNull
  public final AppCompatImageView disconnectIcon;
  @NonNull
  public final MaterialCardView nativeAdLayout;
  @NonNull
  public final AppCompatSpinner optionNav;
  @NonNull
  public final MaterialButton startBtn;
  @NonNull
  public final RecyclerView supportedFilesRv;
  @NonNull
  public final TextView supportedFormatsTv;
  @NonNull
  public final MaterialCardView wifiStateLayout;

  /**
   * Does no lookups, so the caller must pass views that belong to the same inflated tree as
   * rootView.
   */
  public ActivitySelviRelDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardItemBinding cardItemBinding,
      @NonNull AppCompatImageView disconnectIcon,
      @NonNull MaterialCardView nativeAdLayout,
      @NonNull AppCompatSpinner optionNav,
      @NonNull MaterialButton startBtn,
      @NonNull RecyclerView supportedFilesRv,
      @NonNull TextView supportedFormatsTv,
      @NonNull MaterialCardView wifiStateLayout) {
    this.rootView = rootView;
    this.cardItemBinding = cardItemBinding;
    this.disconnectIcon = disconnectIcon;
    this.nativeAdLayout = nativeAdLayout;
    this.optionNav = optionNav;
    this.startBtn = startBtn;
    this.supportedFilesRv = supportedFilesRv;
    this.supportedFormatsTv = supportedFormatsTv;
    this.wifiStateLayout = wifiStateLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to the constructor, not the root of the nested card binding.
    return rootView;
  }
}
