/*
 * Keeps the audio list fragment's views: a progress bar, an empty-state text and icon, the list,
 * and the root ConstraintLayout. The root comes fourth in the constructor, not first, so callers
 * must keep this order; every argument is stored without a check, so a null passed in sits in a
 * @NonNull field.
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
 * Binding built by AllAudioBindingInflater.kt, which does the lookups; this class holds what it passes.
 */
public final class FragmentAllAudioBinding implements ViewBinding {
  @NonNull
  public final ProgressBar progressBar;
  /**
   * Together with emptyIcon, the view for an empty list; both are stored separately, so each is
   * shown or hidden on its own.
   */
  @NonNull
  public final TextView emptyText;
  @NonNull
  public final AppCompatImageView emptyIcon;
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final RecyclerView recyclerView;

  public FragmentAllAudioBinding(@NonNull ProgressBar progressBar,
      @NonNull TextView emptyText,
      @NonNull AppCompatImageView emptyIcon,
      @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.progressBar = progressBar;
    this.emptyText = emptyText;
    this.emptyIcon = emptyIcon;
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
