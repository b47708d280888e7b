/*
 * Holds five views exactly as the caller passes them: a RecyclerView, a ProgressBar, an
 * empty-state image and text, and the ConstraintLayout root. inflate hands the inflating and
 * lookups to AllImageBindingInflater and returns what it builds. The constructor only stores the
 * five references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import viewbinding.ViewBinding;

/**
 * Binding built by AllImageBindingInflater.kt, which does the lookups; this class holds what it passes.
 */
public final class FragmentAllImageBinding implements ViewBinding {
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
   * Public and unchecked: the caller supplies each view. The parameter order differs from the
   * other list bindings, with the root fourth.
   */
  public FragmentAllImageBinding(@NonNull ProgressBar progressBar,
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

  /** The usual generated entry point; the view lookups live in AllImageBindingInflater. */
  @NonNull
  public static FragmentAllImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The three arguments are passed through unchanged.
    return allimages.AllImageBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
  }
}
