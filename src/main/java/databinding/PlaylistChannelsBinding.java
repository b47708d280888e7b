/*
 * Binds the playlist_channels tree: a channel RecyclerView, a no-data layout, a loading Lottie
 * animation, and a search card with a text field plus search, clear and back image controls.
 * inflate creates the tree without a parent and hands it to bind. bind resolves the eight views
 * one by one in declaration order and throws on the first one absent, so only a complete set
 * reaches the private constructor. The binding holds references and does no setup of its own.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.example.screenmirroring.R;
import com.google.android.material.card.MaterialCardView;
import viewbinding.ViewBinding;

/**
 * Binding for R.layout.playlist_channels.
 */
public final class PlaylistChannelsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout noDataLayout;

  @NonNull
  public final RecyclerView channelsRecyclerView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final AppCompatImageView clearSearchButton;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView searchButton;

  @NonNull
  public final MaterialCardView searchCard;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  /**
   * Stores the references bind found. Because the constructor is private, no caller can build an
   * instance with a null view.
   */
  private PlaylistChannelsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout noDataLayout,
      @NonNull RecyclerView channelsRecyclerView,
      @NonNull EditText searchEditText,
      @NonNull AppCompatImageView clearSearchButton,
      @NonNull AppCompatImageView backButton,
      @NonNull AppCompatImageView searchButton,
      @NonNull MaterialCardView searchCard,
      @NonNull LottieAnimationView loadingAnimation) {
    this.rootView = rootView;
    this.noDataLayout = noDataLayout;
    this.channelsRecyclerView = channelsRecyclerView;
    this.searchEditText = searchEditText;
    this.clearSearchButton = clearSearchButton;
    this.backButton = backButton;
    this.searchButton = searchButton;
    this.searchCard = searchCard;
    this.loadingAnimation = loadingAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.playlist_channels, null, false));
  }

  @NonNull
  public static PlaylistChannelsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups find a view whatever its visibility, since GONE or INVISIBLE views stay in the
      // hierarchy. All eight must be declared in the XML, regardless of which ones a screen shows.
      id = R.id.noDataLayout;
      ConstraintLayout noDataLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      id = R.id.channelsRecyclerView;
      // A view with this ID but a different widget type fails this cast with ClassCastException,
      // not with the missing-view error.
      RecyclerView channelsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (channelsRecyclerView == null) {
        break missingId;
      }
      id = R.id.searchEditText;
      EditText searchEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }
      id = R.id.clearSearchButton;
      AppCompatImageView clearSearchButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearSearchButton == null) {
        break missingId;
      }
      id = R.id.backButton;
      AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.searchButton;
      AppCompatImageView searchButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }
      id = R.id.searchCard;
      MaterialCardView searchCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (searchCard == null) {
        break missingId;
      }
      id = R.id.loadingAnimation;
      LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }
      // Reached only after every check has passed. The root cast throws ClassCastException when
      // bind is given a view whose class is not ConstraintLayout.
      return new PlaylistChannelsBinding((ConstraintLayout) rootView, noDataLayout, channelsRecyclerView, searchEditText, clearSearchButton, backButton, searchButton, searchCard, loadingAnimation);
    }
    // Example: if searchCard is absent, the six earlier lookups pass, id stays at R.id.searchCard,
    // and the message names it. loadingAnimation is then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
