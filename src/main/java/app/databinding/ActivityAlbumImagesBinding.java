/*
 * Holds the views of the album image list screen in final fields that the constructor assigns
 * once, and exposes rootView as the binding's root. Unlike the audio album binding it looks
 * nothing up itself: every view, smallToLargeContainer included, comes from the caller.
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
 * Binding built by AlbumImagesInflater.kt, which does the lookups; this class holds what it passes.
 */
public final class ActivityAlbumImagesBinding implements ViewBinding {
  @NonNull
  public final ProgressBar loadingBar;
  @NonNull
  public final TextView emptyText;
  @NonNull
  public final AppCompatImageView emptyImage;
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final ConstraintLayout smallToLargeContainer;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final NativeAdBinding nativeAdBinding;
  @NonNull
  public final CardItemBinding headerBinding;
  @NonNull
  public final MaterialCardView cardView;

  /**
   * Stores each argument as given, with no null or type check. nativeAdBinding and headerBinding
   * are nested bindings rather than views.
   */
  public ActivityAlbumImagesBinding(@NonNull ProgressBar loadingBar,
      @NonNull TextView emptyText,
      @NonNull AppCompatImageView emptyImage,
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout smallToLargeContainer,
      @NonNull RecyclerView recyclerView,
      @NonNull NativeAdBinding nativeAdBinding,
      @NonNull CardItemBinding headerBinding,
      @NonNull MaterialCardView cardView) {
    this.loadingBar = loadingBar;
    this.emptyText = emptyText;
    this.emptyImage = emptyImage;
    this.rootView = rootView;
    this.smallToLargeContainer = smallToLargeContainer;
    this.recyclerView = recyclerView;
    this.nativeAdBinding = nativeAdBinding;
    this.headerBinding = headerBinding;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns rootView, the fourth constructor argument, which is the top of every view held here.
    return rootView;
  }
}
