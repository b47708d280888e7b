/*
 * Holds the views of the album audio list screen in final fields that the constructor sets once,
 * and returns rootView as the binding's root. Every view but one comes from the caller.
 * contentLayout is looked up under rootView while the constructor runs, and holds null when the
 * layout has no view with that id.
 */
package app.databinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.example.screenmirroring.R;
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
 * Binding built by AlbumAudiosBindingInflater.kt, which does the lookups; this class holds what it passes.
 */
public final class ActivityAlbumAudiosBinding implements ViewBinding {
  @NonNull
  public final ProgressBar loadingBar;
  @NonNull
  public final TextView emptyText;
  @NonNull
  public final AppCompatImageView emptyImage;
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final ConstraintLayout lockView;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final NativeAdBinding nativeAdBinding;
  @NonNull
  public final CardItemBinding headerBinding;
  @NonNull
  public final MaterialCardView cardView;

  // Not passed by the inflater; found under the root by id.
  public final ShimmerFrameLayout contentLayout;

  public ActivityAlbumAudiosBinding(@NonNull ProgressBar loadingBar,
      @NonNull TextView emptyText,
      @NonNull AppCompatImageView emptyImage,
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lockView,
      @NonNull RecyclerView recyclerView,
      @NonNull NativeAdBinding nativeAdBinding,
      @NonNull CardItemBinding headerBinding,
      @NonNull MaterialCardView cardView) {
    this.loadingBar = loadingBar;
    this.emptyText = emptyText;
    this.emptyImage = emptyImage;
    this.rootView = rootView;
    this.lockView = lockView;
    this.recyclerView = recyclerView;
    this.nativeAdBinding = nativeAdBinding;
    this.headerBinding = headerBinding;
    this.cardView = cardView;
    // Searches the rootView argument, at or below it. A view of another class holding the
    // contentLayout id makes this assignment throw ClassCastException during construction.
    this.contentLayout = rootView.findViewById(R.id.contentLayout);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout received as the fourth constructor argument.
    return rootView;
  }
}
