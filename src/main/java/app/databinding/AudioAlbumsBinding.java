/*
 * Binds the audio_albums layout: a RecyclerView and a ProgressBar under a ConstraintLayout root.
 * inflate creates the tree with no parent and passes its root to bind. bind finds both views by id
 * in that order and throws a NullPointerException naming the first one it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.example.screenmirroring.R;
import viewbinding.ViewBinding;

/**
 * Binding for R.layout.audio_albums.
 */
public final class AudioAlbumsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so only bind creates instances, after both views have been found.
   */
  private AudioAlbumsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioAlbumsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false, so the caller attaches getRoot() itself.
    return bind(inflater.inflate(R.layout.audio_albums, null, false));
  }

  @NonNull
  public static AudioAlbumsBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so the throw below can name the view that was missing.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // Reached only when recyclerView was found, so if both views are absent the message names
      // recyclerView.
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new AudioAlbumsBinding((ConstraintLayout) rootView, recyclerView, progressBar);
    }
    // getResourceName turns the int into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
