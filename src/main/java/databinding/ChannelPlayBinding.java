/*
 * Builds the channel_play binding from a fresh inflation or an existing view. inflate creates the
 * layout and hands its root to bind; bind looks up the player view and then the progress bar, and
 * on the first one missing it leaves the labelled block and throws a NullPointerException naming
 * that id's resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBindings;
import com.example.screenmirroring.R;
import viewbinding.ViewBinding;

/**
 * Binding for R.layout.channel_play.
 */
public final class ChannelPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so every instance comes from bind after both children were found.
   */
  private ChannelPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerView playerView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and attachToRoot false, so the caller must add getRoot() to a
    // container itself, and the root's layout_ parameters take effect only then.
    return bind(inflater.inflate(R.layout.channel_play, null, false));
  }

  @NonNull
  public static ChannelPlayBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break it names the view that failed; e.g. a
    // layout without progressBar passes the first check, breaks at the second, and the message
    // names progressBar.
    missingId: {
      id = R.id.playerView;
      PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The cast assumes the root is a ConstraintLayout; any other root type fails here with
      // ClassCastException instead of the missing-view error.
      return new ChannelPlayBinding((ConstraintLayout) rootView, playerView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
