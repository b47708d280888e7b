/*
 * Gives typed access to the browser layout: navigation buttons, a premium button with its
 * animation, seven shortcut icons and a banner ad area. inflate always inflates with no parent and
 * passes the root to bind. bind treats the root itself as rootlayout and then looks up seventeen
 * required descendants in a fixed order. It throws a NullPointerException naming the first one not
 * found. The private constructor stores them and fills three more fields: two aliases of the ad
 * views and a search box looked up directly on the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.example.screenmirroring.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import viewbinding.ViewBinding;

/**
 * Binding for R.layout.browser.
 */
public final class BrowserBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the given view to ConstraintLayout, so a root of another
   * type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind passes the root for both parameters.
   */
  @NonNull
  public final ConstraintLayout rootlayout;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView homeButton;

  @NonNull
  public final AppCompatImageView searchButton;

  @NonNull
  public final AppCompatImageView voiceButton;

  @NonNull
  public final AppCompatImageView tabsButton;

  @NonNull
  public final AppCompatImageView howToUseButton;

  @NonNull
  public final AppCompatImageView premiumButton;

  /**
   * Cast in bind to LottieAnimationView. A view of another class under premiumAnimation fails with
   * a ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final LottieAnimationView premiumAnimation;

  /**
   * The seven shortcut icons are all separate required views. Each must be present for bind to
   * succeed.
   */
  @NonNull
  public final AppCompatImageView firstShortcut;

  @NonNull
  public final AppCompatImageView secondShortcut;

  @NonNull
  public final AppCompatImageView thirdShortcut;

  @NonNull
  public final AppCompatImageView fourthShortcut;

  @NonNull
  public final AppCompatImageView fifthShortcut;

  @NonNull
  public final AppCompatImageView sixthShortcut;

  @NonNull
  public final AppCompatImageView seventhShortcut;

  /**
   * The banner area. bannerLayout points at this same object.
   */
  @NonNull
  public final ConstraintLayout adLayoutIt;

  /**
   * The banner's loading shimmer. adContainer points at this same object, so changes through
   * either name affect one view.
   */
  @NonNull
  public final ShimmerFrameLayout adLoader;

  // The banner's loading shimmer and its outer layout, under the names the banner listener uses.
  @NonNull
  public final ShimmerFrameLayout adContainer;

  @NonNull
  public final ConstraintLayout bannerLayout;

  // The search box the search shortcut reads.
  @NonNull
  public final EditText searchField;

  /**
   * Private; only bind calls it, after every required lookup succeeded. The three extra fields are
   * derived here and are not passed in.
   */
  private BrowserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootlayout,
      @NonNull AppCompatImageView backButton,
      @NonNull AppCompatImageView homeButton,
      @NonNull AppCompatImageView searchButton,
      @NonNull AppCompatImageView voiceButton,
      @NonNull AppCompatImageView tabsButton,
      @NonNull AppCompatImageView howToUseButton,
      @NonNull AppCompatImageView premiumButton,
      @NonNull LottieAnimationView premiumAnimation,
      @NonNull AppCompatImageView firstShortcut,
      @NonNull AppCompatImageView secondShortcut,
      @NonNull AppCompatImageView thirdShortcut,
      @NonNull AppCompatImageView fourthShortcut,
      @NonNull AppCompatImageView fifthShortcut,
      @NonNull AppCompatImageView sixthShortcut,
      @NonNull AppCompatImageView seventhShortcut,
      @NonNull ConstraintLayout adLayoutIt,
      @NonNull ShimmerFrameLayout adLoader) {
    this.rootView = rootView;
    this.rootlayout = rootlayout;
    this.backButton = backButton;
    this.homeButton = homeButton;
    this.searchButton = searchButton;
    this.voiceButton = voiceButton;
    this.tabsButton = tabsButton;
    this.howToUseButton = howToUseButton;
    this.premiumButton = premiumButton;
    this.premiumAnimation = premiumAnimation;
    this.firstShortcut = firstShortcut;
    this.secondShortcut = secondShortcut;
    this.thirdShortcut = thirdShortcut;
    this.fourthShortcut = fourthShortcut;
    this.fifthShortcut = fifthShortcut;
    this.sixthShortcut = sixthShortcut;
    this.seventhShortcut = seventhShortcut;
    this.adLayoutIt = adLayoutIt;
    this.adLoader = adLoader;
    // Aliases share the instance, not a copy, so hiding adContainer also hides adLoader.
    this.adContainer = adLoader;
    // Same aliasing: bannerLayout and adLayoutIt are one view.
    this.bannerLayout = adLayoutIt;
    // findViewById searches the root and its descendants and returns null when no view has this
    // id. This lookup is not among those checked in bind, so bind never fails on its account.
    this.searchField = rootView.findViewById(R.id.searchField);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance as rootlayout.
    return rootView;
  }

  @NonNull
  public static BrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add the returned root to a container. There
    // is no overload that takes a parent.
    return bind(inflater.inflate(R.layout.browser, null, false));
  }

  @NonNull
  public static BrowserBinding bind(@NonNull View rootView) {
    // Tracks the id under test; after a break it is the one reported.
    int id;
    // A break anywhere in this block jumps past the return to the throw below.
    missingId: {
      // The layout's root carries the id rootlayout, so the field is the root itself.
      ConstraintLayout rootlayout = (ConstraintLayout) rootView;
      // The lookups run in the order of the constructor's parameters. The first one not found
      // stops the search. For example, with both tabsButton and adLoader absent, only tabsButton
      // is reported.
      id = R.id.backButton;
      AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.homeButton;
      AppCompatImageView homeButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }
      id = R.id.searchButton;
      AppCompatImageView searchButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }
      id = R.id.voiceButton;
      AppCompatImageView voiceButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (voiceButton == null) {
        break missingId;
      }
      id = R.id.tabsButton;
      AppCompatImageView tabsButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (tabsButton == null) {
        break missingId;
      }
      id = R.id.howToUseButton;
      AppCompatImageView howToUseButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (howToUseButton == null) {
        break missingId;
      }
      id = R.id.premiumButton;
      AppCompatImageView premiumButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (premiumButton == null) {
        break missingId;
      }
      id = R.id.premiumAnimation;
      LottieAnimationView premiumAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (premiumAnimation == null) {
        break missingId;
      }
      id = R.id.firstShortcut;
      AppCompatImageView firstShortcut = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstShortcut == null) {
        break missingId;
      }
      id = R.id.secondShortcut;
      AppCompatImageView secondShortcut = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondShortcut == null) {
        break missingId;
      }
      id = R.id.thirdShortcut;
      AppCompatImageView thirdShortcut = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (thirdShortcut == null) {
        break missingId;
      }
      id = R.id.fourthShortcut;
      AppCompatImageView fourthShortcut = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (fourthShortcut == null) {
        break missingId;
      }
      id = R.id.fifthShortcut;
      AppCompatImageView fifthShortcut = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (fifthShortcut == null) {
        break missingId;
      }
      id = R.id.sixthShortcut;
      AppCompatImageView sixthShortcut = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (sixthShortcut == null) {
        break missingId;
      }
      id = R.id.seventhShortcut;
      AppCompatImageView seventhShortcut = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (seventhShortcut == null) {
        break missingId;
      }
      id = R.id.adLayoutIt;
      ConstraintLayout adLayoutIt = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (adLayoutIt == null) {
        break missingId;
      }
      // Last required view; after this check all seventeen are known to be present.
      id = R.id.adLoader;
      ShimmerFrameLayout adLoader = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adLoader == null) {
        break missingId;
      }
      // rootView is passed twice, once as the root and once as rootlayout, matching the cast
      // above.
      return new BrowserBinding((ConstraintLayout) rootView, rootlayout, backButton, homeButton, searchButton, voiceButton, tabsButton, howToUseButton, premiumButton, premiumAnimation, firstShortcut, secondShortcut, thirdShortcut, fourthShortcut, fifthShortcut, sixthShortcut, seventhShortcut, adLayoutIt, adLoader);
    }
    // getResourceName gives the id's full name of the form package:id/name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
