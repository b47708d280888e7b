/*
 * Gives typed access to the custom_browser layout: an embedded card, home and search buttons,
 * seven shortcut icons and a banner ad area. inflate inflates with no parent and passes the root
 * to bind. bind first finds the content view and wraps it with CardItemBinding.bind. It then
 * checks the remaining required views in a fixed order and throws a NullPointerException naming
 * the first one not found. The private constructor stores everything and derives three more
 * fields: two aliases of the ad views and the search box.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.example.screenmirroring.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import viewbinding.ViewBinding;

/**
 * Binding for R.layout.custom_browser.
 */
public final class CustomBrowserBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the given view to ConstraintLayout, so a root of another
   * type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built from the view with id content. The card's own views are reached through
   * this object, not through fields here.
   */
  @NonNull
  public final CardItemBinding content;

  @NonNull
  public final AppCompatImageView homeButton;

  @NonNull
  public final AppCompatImageView searchButton;

  @NonNull
  public final AppCompatImageView shortcutOne;

  @NonNull
  public final AppCompatImageView shortcutTwo;

  @NonNull
  public final AppCompatImageView shortcutThree;

  @NonNull
  public final AppCompatImageView shortcutFour;

  @NonNull
  public final AppCompatImageView shortcutFive;

  @NonNull
  public final AppCompatImageView shortcutSix;

  @NonNull
  public final AppCompatImageView shortcutNine;

  @NonNull
  public final ConstraintLayout adLayoutIt;

  @NonNull
  public final ShimmerFrameLayout adLoader;

  // The banner's loading shimmer and its outer layout, under the names the banner listener uses.
  @NonNull
  public final ShimmerFrameLayout adContainer;

  @NonNull
  public final ConstraintLayout bannerLayout;

  // The search box the search button reads.
  @NonNull
  public final EditText urlEditText;

  /**
   * Private; only bind calls it, after each required lookup succeeded. The extra fields are
   * derived here rather than passed in.
   */
  private CustomBrowserBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardItemBinding content,
      @NonNull AppCompatImageView homeButton,
      @NonNull AppCompatImageView searchButton,
      @NonNull AppCompatImageView shortcutOne,
      @NonNull AppCompatImageView shortcutTwo,
      @NonNull AppCompatImageView shortcutThree,
      @NonNull AppCompatImageView shortcutFour,
      @NonNull AppCompatImageView shortcutFive,
      @NonNull AppCompatImageView shortcutSix,
      @NonNull AppCompatImageView shortcutNine,
      @NonNull ConstraintLayout adLayoutIt,
      @NonNull ShimmerFrameLayout adLoader) {
    this.rootView = rootView;
    this.content = content;
    this.homeButton = homeButton;
    this.searchButton = searchButton;
    this.shortcutOne = shortcutOne;
    this.shortcutTwo = shortcutTwo;
    this.shortcutThree = shortcutThree;
    this.shortcutFour = shortcutFour;
    this.shortcutFive = shortcutFive;
    this.shortcutSix = shortcutSix;
    this.shortcutNine = shortcutNine;
    this.adLayoutIt = adLayoutIt;
    this.adLoader = adLoader;
    // The same instance as adLoader, not a copy; both names refer to one shimmer view.
    this.adContainer = adLoader;
    // The same instance as adLayoutIt.
    this.bannerLayout = adLayoutIt;
    // findViewById searches the root and its descendants and returns null when no view has this
    // id. bind does not check this view, so its absence never makes bind throw.
    this.urlEditText = rootView.findViewById(R.id.urlEditText);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The one root of this binding; the nested card's root lies beneath it.
    return rootView;
  }

  @NonNull
  public static CustomBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching. The caller must add the returned root to a container itself.
    return bind(inflater.inflate(R.layout.custom_browser, null, false));
  }

  @NonNull
  public static CustomBrowserBinding bind(@NonNull View rootView) {
    // Holds the id being checked so the exception after a break names the right view.
    int id;
    // A break anywhere inside skips the return and reaches the throw below.
    missingId: {
      // content is looked up first, so when it is absent the message names content even if other
      // views are absent too.
      id = R.id.content;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      // The nested bind runs as soon as content is found, before any later lookup. It therefore
      // runs even when a view checked further down turns out to be absent.
      CardItemBinding content = CardItemBinding.bind(contentView);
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
      id = R.id.shortcutOne;
      AppCompatImageView shortcutOne = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (shortcutOne == null) {
        break missingId;
      }
      id = R.id.shortcutTwo;
      AppCompatImageView shortcutTwo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (shortcutTwo == null) {
        break missingId;
      }
      id = R.id.shortcutThree;
      AppCompatImageView shortcutThree = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (shortcutThree == null) {
        break missingId;
      }
      id = R.id.shortcutFour;
      AppCompatImageView shortcutFour = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (shortcutFour == null) {
        break missingId;
      }
      id = R.id.shortcutFive;
      AppCompatImageView shortcutFive = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (shortcutFive == null) {
        break missingId;
      }
      id = R.id.shortcutSix;
      AppCompatImageView shortcutSix = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (shortcutSix == null) {
        break missingId;
      }
      // Checked after shortcutSix, in the order of the constructor's parameters; the first absent
      // view in this order is the one reported.
      id = R.id.shortcutNine;
      AppCompatImageView shortcutNine = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (shortcutNine == null) {
        break missingId;
      }
      id = R.id.adLayoutIt;
      ConstraintLayout adLayoutIt = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (adLayoutIt == null) {
        break missingId;
      }
      id = R.id.adLoader;
      ShimmerFrameLayout adLoader = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adLoader == null) {
        break missingId;
      }
      // Reached only when content and all twelve directly looked-up views were found.
      return new CustomBrowserBinding((ConstraintLayout) rootView, content, homeButton, searchButton, shortcutOne, shortcutTwo, shortcutThree, shortcutFour, shortcutFive, shortcutSix, shortcutNine, adLayoutIt, adLoader);
    }
    // getResourceName gives the id's full name of the form package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
