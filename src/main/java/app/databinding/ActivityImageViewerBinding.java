/*
 * Groups the views of a screen that has a card, back and share icons, a progress bar, a message
 * text, a list and two nested bindings, so callers reach them as typed fields. The public
 * constructor only stores the references it receives; it performs no search and no check. The
 * @NonNull annotations are therefore the only rule on its arguments, and getRoot returns the
 * stored root.
 */
package app.databinding;

import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.CardItemBinding;
import app.databinding.NativeAdBinding;
import com.google.android.material.card.MaterialCardView;
import viewbinding.ViewBinding;

/**
 * Binding built by ImageViewerInflater.kt, which does the lookups; this class holds what it passes.
 */
public final class ActivityImageViewerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final MaterialCardView cardView;
  @NonNull
  public final AppCompatImageView backImage;
  @NonNull
  public final CardItemBinding headerBinding;
  @NonNull
  public final ProgressBar loadingBar;
  @NonNull
  public final TextView messages;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final NativeAdBinding nativeAdBinding;
  @NonNull
  public final AppCompatImageView shareImage;
  @NonNull
  public final ConstraintLayout smallToLargeContainer;

  /**
   * Arguments are positional. backImage and shareImage are both AppCompatImageViews, so passing
   * them in the wrong order compiles but swaps the two fields.
   */
  public ActivityImageViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView,
      @NonNull AppCompatImageView backImage,
      @NonNull CardItemBinding headerBinding,
      @NonNull ProgressBar loadingBar,
      @NonNull TextView messages,
      @NonNull RecyclerView recyclerView,
      @NonNull NativeAdBinding nativeAdBinding,
      @NonNull AppCompatImageView shareImage,
      @NonNull ConstraintLayout smallToLargeContainer) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.backImage = backImage;
    this.headerBinding = headerBinding;
    this.loadingBar = loadingBar;
    this.messages = messages;
    this.recyclerView = recyclerView;
    this.nativeAdBinding = nativeAdBinding;
    this.shareImage = shareImage;
    this.smallToLargeContainer = smallToLargeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
