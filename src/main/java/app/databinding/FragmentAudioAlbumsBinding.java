/*
 * Holds five views handed in by its caller: a ConstraintLayout root, a RecyclerView, a ProgressBar
 * named loadingBar, and an empty-state image and text. It has no inflate or bind of its own. The
 * constructor just keeps the references, and getRoot returns the root.
 */
package app.databinding;

import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import viewbinding.ViewBinding;

/**
 * Binding built by AudioAlbumsBindingInflater.kt, which does the lookups; this class holds what it passes.
 */
public final class FragmentAudioAlbumsBinding implements ViewBinding {
  @NonNull
  public final ProgressBar loadingBar;
  @NonNull
  public final TextView emptyText;
  @NonNull
  public final AppCompatImageView emptyImage;
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The root is the fourth argument, not the first; callers must pass the views in this order.
   */
  public FragmentAudioAlbumsBinding(@NonNull ProgressBar loadingBar,
      @NonNull TextView emptyText,
      @NonNull AppCompatImageView emptyImage,
      @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.loadingBar = loadingBar;
    this.emptyText = emptyText;
    this.emptyImage = emptyImage;
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
