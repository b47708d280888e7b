/*
 * Builds the iptv_main binding from a fresh inflation or an existing view, checking fourteen
 * required children first. bind tries each id in a fixed order; the first miss breaks out of the
 * labelled block with id still set to that child, and the method throws a NullPointerException
 * naming its resource. The ad container is the one child wrapped in a nested AdFrameBinding
 * instead of being kept as a raw view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import app.databinding.AdFrameBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.example.screenmirroring.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import viewbinding.ViewBinding;

/**
 * Binding for R.layout.iptv_main.
 */
public final class IPTvMainBinding implements ViewBinding {
  /**
   * Private, read only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the ad frame's own views; it is built by AdFrameBinding.bind from the container view
   * found by id.
   */
  @NonNull
  public final AdFrameBinding adContainer;

  @NonNull
  public final ConstraintLayout adBannerView;

  @NonNull
  public final ConstraintLayout adLayout;

  @NonNull
  public final ConstraintLayout adPlaceholder;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final RecyclerView countriesRecycler;

  @NonNull
  public final MaterialCardView allCountriesButton;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final AppCompatImageView refreshButton;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final MaterialCardView addPlaylistCard;

  @NonNull
  public final MaterialCardView playlistsCard;

  @NonNull
  public final ConstraintLayout offlineLayout;

  @NonNull
  public final ConstraintLayout noInternetLayout;

  /**
   * Private, so instances come only from bind once all fourteen children were found.
   */
  private IPTvMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdFrameBinding adContainer,
      @NonNull ConstraintLayout adBannerView,
      @NonNull ConstraintLayout adLayout,
      @NonNull ConstraintLayout adPlaceholder,
      @NonNull LottieAnimationView loadingAnimation,
      @NonNull RecyclerView countriesRecycler,
      @NonNull MaterialCardView allCountriesButton,
      @NonNull MaterialButton retryButton,
      @NonNull AppCompatImageView refreshButton,
      @NonNull AppCompatImageView backButton,
      @NonNull MaterialCardView addPlaylistCard,
      @NonNull MaterialCardView playlistsCard,
      @NonNull ConstraintLayout offlineLayout,
      @NonNull ConstraintLayout noInternetLayout) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adBannerView = adBannerView;
    this.adLayout = adLayout;
    this.adPlaceholder = adPlaceholder;
    this.loadingAnimation = loadingAnimation;
    this.countriesRecycler = countriesRecycler;
    this.allCountriesButton = allCountriesButton;
    this.retryButton = retryButton;
    this.refreshButton = refreshButton;
    this.backButton = backButton;
    this.addPlaylistCard = addPlaylistCard;
    this.playlistsCard = playlistsCard;
    this.offlineLayout = offlineLayout;
    this.noInternetLayout = noInternetLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IPTvMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root's layout_ attributes apply only once the caller adds
    // getRoot() to a container.
    return bind(inflater.inflate(R.layout.iptv_main, null, false));
  }

  @NonNull
  public static IPTvMainBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it is the id the error message
    // reports.
    int id;
    missingId: {
      id = R.id.adContainer;
      // Kept as a plain View because only AdFrameBinding.bind uses it.
      View adContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adContainerView == null) {
        break missingId;
      }
      AdFrameBinding adContainer = AdFrameBinding.bind(adContainerView);
      id = R.id.adBannerView;
      // Each cast assumes the view found under that id has the named class; a view of another
      // class throws ClassCastException, not the missing-view error.
      ConstraintLayout adBannerView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (adBannerView == null) {
        break missingId;
      }
      id = R.id.adLayout;
      ConstraintLayout adLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      id = R.id.adPlaceholder;
      ConstraintLayout adPlaceholder = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (adPlaceholder == null) {
        break missingId;
      }
      id = R.id.loadingAnimation;
      LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }
      id = R.id.countriesRecycler;
      RecyclerView countriesRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (countriesRecycler == null) {
        break missingId;
      }
      id = R.id.allCountriesButton;
      MaterialCardView allCountriesButton = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (allCountriesButton == null) {
        break missingId;
      }
      // Only the first missing child in this order is reported; e.g. with retryButton and
      // backButton both absent, the loop of checks stops here and the message names retryButton.
      id = R.id.retryButton;
      MaterialButton retryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }
      id = R.id.refreshButton;
      AppCompatImageView refreshButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }
      id = R.id.backButton;
      AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.addPlaylistCard;
      MaterialCardView addPlaylistCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (addPlaylistCard == null) {
        break missingId;
      }
      id = R.id.playlistsCard;
      MaterialCardView playlistsCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (playlistsCard == null) {
        break missingId;
      }
      id = R.id.offlineLayout;
      ConstraintLayout offlineLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (offlineLayout == null) {
        break missingId;
      }
      id = R.id.noInternetLayout;
      ConstraintLayout noInternetLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (noInternetLayout == null) {
        break missingId;
      }
      // The arguments follow the constructor's order; five ConstraintLayout, three
      // MaterialCardView and two AppCompatImageView share types, so a swap among them would
      // compile and bind the wrong views.
      return new IPTvMainBinding((ConstraintLayout) rootView, adContainer, adBannerView, adLayout, adPlaceholder, loadingAnimation, countriesRecycler, allCountriesButton, retryButton, refreshButton, backButton, addPlaylistCard, playlistsCard, offlineLayout, noInternetLayout);
    }
    // getResourceName returns the package:type/entry form, so the message names the id rather than
    // its number; it throws Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
