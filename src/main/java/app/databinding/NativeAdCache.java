/*
 * Typed references to the IPTV player layout: a media3 PlayerView, a ProgressBar, the channel name
 * text and three image views. inflate creates the layout detached and passes it to bind. bind
 * finds each of the six views under the root in turn and builds the instance, or throws a
 * NullPointerException naming the first id it could not find. The layout's root must be a
 * ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBindings;
import com.example.screenmirroring.R;
import viewbinding.ViewBinding;

/**
 * Binding for R.layout.iptv_player (the IPTV channel player).
 */
public final class NativeAdCache implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The media3 view for playback; this binding only holds the reference and attaches no player to
   * it.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final ImageView ivGoBack;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final ImageView ivCastingDiscovery;

  @NonNull
  public final ImageView ivStopCasting;

  /**
   * Private, so only bind creates instances, after all six lookups have succeeded.
   */
  private NativeAdCache(@NonNull ConstraintLayout rootView, @NonNull PlayerView playerView,
      @NonNull ProgressBar loadingView, @NonNull ImageView ivGoBack,
      @NonNull TextView channelName, @NonNull ImageView ivCastingDiscovery,
      @NonNull ImageView ivStopCasting) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.loadingView = loadingView;
    this.ivGoBack = ivGoBack;
    this.channelName = channelName;
    this.ivCastingDiscovery = ivCastingDiscovery;
    this.ivStopCasting = ivStopCasting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdCache inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are ignored and the view stays unattached
    // until the caller adds getRoot().
    return bind(inflater.inflate(R.layout.iptv_player, null, false));
  }

  @NonNull
  public static NativeAdCache bind(@NonNull View rootView) {
    // The last id tried; after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.playerView;
      PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }
      id = R.id.loadingView;
      ProgressBar loadingView = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      id = R.id.ivGoBack;
      ImageView ivGoBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGoBack == null) {
        break missingId;
      }
      id = R.id.channelName;
      TextView channelName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }
      id = R.id.ivCastingDiscovery;
      ImageView ivCastingDiscovery = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCastingDiscovery == null) {
        break missingId;
      }
      id = R.id.ivStopCasting;
      ImageView ivStopCasting = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStopCasting == null) {
        break missingId;
      }
      // All six lookups passed; the root cast throws ClassCastException if the layout's top view
      // is not a ConstraintLayout.
      return new NativeAdCache((ConstraintLayout) rootView, playerView, loadingView, ivGoBack,
          channelName, ivCastingDiscovery, ivStopCasting);
    }
    // getResourceName gives the id's full resource name, so the message points at the layout entry
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
