/*
 * Keeps the games list fragment's views: a progress bar, an empty-state text and image, the list,
 * and the root ConstraintLayout. As in the audio list binding the root is the fourth argument, and
 * the empty-state picture is named emptyImage here rather than emptyIcon, so code shared between
 * the two must use each name.
 */
package databinding;

import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import viewbinding.ViewBinding;

/**
 * Binding built by GamesBindingInflater.kt, which does the lookups; this class holds what it passes.
 */
public final class FragmentAllGamesBinding implements ViewBinding {
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final TextView emptyText;
  @NonNull
  public final AppCompatImageView emptyImage;
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Arguments are stored in the order given with no checks; each has a distinct type, so a swap
   * fails to compile.
   */
  public FragmentAllGamesBinding(@NonNull ProgressBar progressBar,
      @NonNull TextView emptyText,
      @NonNull AppCompatImageView emptyImage,
      @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.progressBar = progressBar;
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
