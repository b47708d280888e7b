/*
 * Holds the views of the home layout as public final fields. The caller finds most of them and
 * passes them to the public constructor. The constructor then looks up twelve more from the root
 * through find, which throws if any is absent, so a constructed binding has every field set. Two
 * of the passed values are nested bindings for included layouts. There is no inflate or bind
 * method here, and getRoot returns the passed root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.example.screenmirroring.R;
import com.google.android.material.card.MaterialCardView;

import viewbinding.ViewBinding;

/**
 * Binding for R.layout.activity_home. Built by app.ui.handlers.HomeBindingInflater, which does
 * the lookups; this class only holds what it passes.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Public, so callers can read the root directly as well as through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final AdContainerBinding adContainer;
  @NonNull
  public final ViewPager imageSlider;
  @NonNull
  public final MaterialCardView layoutAudio;
  @NonNull
  public final ConstraintLayout layoutBtnHome;
  @NonNull
  public final AppCompatImageView layoutCastHelpFeedback;
  @NonNull
  public final MaterialCardView layoutAllDevice;
  @NonNull
  public final MaterialCardView layoutChromecast;
  @NonNull
  public final TextView textView2;
  @NonNull
  public final MaterialCardView layoutLottie;
  @NonNull
  public final LottieCardBinding layoutApp;
  @NonNull
  public final AppCompatImageView logoLow;
  @NonNull
  public final LottieAnimationView tutorial;
  @NonNull
  public final MaterialCardView layoutRecording;
  @NonNull
  public final AppCompatImageView btnRecord;
  @NonNull
  public final View highlightLayer;
  @NonNull
  public final AppCompatImageView imageFirst;
  @NonNull
  public final ConstraintLayout nativeLayout2;
  @NonNull
  public final TextView tvAllDevice;
  @NonNull
  public final TextView tvAudio;
  @NonNull
  public final TextView tvRecording;
  @NonNull
  public final TextView tvTool;
  @NonNull
  public final View headline;
  // The views below are not passed by HomeBindingInflater: the constructor looks them up from the
  // root (the premium button and icon, the upsell banner, the media-access card and the buttons).
  @NonNull
  public final AppCompatImageView premiumBtn;
  @NonNull
  public final AppCompatImageView proIcon;
  @NonNull
  public final ConstraintLayout constraintlayout15;
  @NonNull
  public final MaterialCardView manageStorageCard;
  @NonNull
  public final MaterialCardView btnFeedback;
  @NonNull
  public final MaterialCardView btnIptv;
  @NonNull
  public final MaterialCardView btnDocuments;
  @NonNull
  public final MaterialCardView btnBrowser;
  @NonNull
  public final MaterialCardView btnSettings;
  @NonNull
  public final MaterialCardView btnPhotos;
  @NonNull
  public final MaterialCardView btnVideos;
  @NonNull
  public final MaterialCardView btnCastBrowser;

  /**
   * Arguments are positional and several share a type (five TextViews, five MaterialCardViews,
   * four AppCompatImageViews counting logoLow), so swapping two of the same type still compiles
   * but wires the wrong view into a field.
   */
  public ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdContainerBinding adContainer, @NonNull ViewPager imageSlider,
      @NonNull MaterialCardView layoutAudio, @NonNull ConstraintLayout layoutBtnHome,
      @NonNull AppCompatImageView layoutCastHelpFeedback,
      @NonNull MaterialCardView layoutAllDevice, @NonNull MaterialCardView layoutChromecast,
      @NonNull TextView textView2, @NonNull MaterialCardView layoutLottie,
      @NonNull LottieCardBinding layoutApp, @NonNull AppCompatImageView logoLow,
      @NonNull LottieAnimationView tutorial, @NonNull MaterialCardView layoutRecording,
      @NonNull AppCompatImageView btnRecord, @NonNull View highlightLayer,
      @NonNull AppCompatImageView imageFirst, @NonNull ConstraintLayout nativeLayout2,
      @NonNull TextView tvAllDevice, @NonNull TextView tvAudio, @NonNull TextView tvRecording,
      @NonNull TextView tvTool, @NonNull View headline) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.imageSlider = imageSlider;
    this.layoutAudio = layoutAudio;
    this.layoutBtnHome = layoutBtnHome;
    this.layoutCastHelpFeedback = layoutCastHelpFeedback;
    this.layoutAllDevice = layoutAllDevice;
    this.layoutChromecast = layoutChromecast;
    this.textView2 = textView2;
    this.layoutLottie = layoutLottie;
    this.layoutApp = layoutApp;
    this.logoLow = logoLow;
    this.tutorial = tutorial;
    this.layoutRecording = layoutRecording;
    this.btnRecord = btnRecord;
    this.highlightLayer = highlightLayer;
    this.imageFirst = imageFirst;
    this.nativeLayout2 = nativeLayout2;
    this.tvAllDevice = tvAllDevice;
    this.tvAudio = tvAudio;
    this.tvRecording = tvRecording;
    this.tvTool = tvTool;
    this.headline = headline;
    // These lookups run after the passed fields are assigned and search under the passed root. The
    // first absent id throws from the constructor, so no partly filled binding is returned to the
    // caller.
    this.premiumBtn = find(rootView, R.id.premiumBtn);
    this.proIcon = find(rootView, R.id.proIcon);
    this.constraintlayout15 = find(rootView, R.id.constraintlayout15);
    this.manageStorageCard = find(rootView, R.id.manageStorageCard);
    this.btnFeedback = find(rootView, R.id.btnFeedback);
    this.btnIptv = find(rootView, R.id.btnIptv);
    this.btnDocuments = find(rootView, R.id.btnDocuments);
    this.btnBrowser = find(rootView, R.id.btnBrowser);
    this.btnSettings = find(rootView, R.id.btnSettings);
    this.btnPhotos = find(rootView, R.id.btnPhotos);
    this.btnVideos = find(rootView, R.id.btnVideos);
    this.btnCastBrowser = find(rootView, R.id.btnCastBrowser);
  }

  /**
   * T is inferred from the field being assigned. Because the cast to T is erased, a view of the
   * wrong class shows up as ClassCastException at the caller's assignment, not inside this method.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  private static <T extends View> T find(@NonNull View rootView, int id) {
    View view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // Same message format as the generated bind methods. For example, a missing btnIptv gives
      // text ending in :id/btnIptv.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return (T) view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
