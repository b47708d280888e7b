/*
 * Inflates or binds the casting browser layout and collects its controls into final fields. bind
 * walks the ids in a fixed order inside a labeled block. Each step records its id before
 * searching, so a failed lookup breaks out with that id still set, and the code after the block
 * reports it. Some views are looked up only to prove they exist and are not kept: the shimmer, the
 * header and the toolbar. castButton is stored twice, as castButton and castIcon. The banner view
 * is passed to AdContainerBinding.initAdView in the middle of binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.example.screenmirroring.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import viewbinding.ViewBinding;

/**
 * Binding for R.layout.activity_casting, the casting browser: a web view with back, cast,
 * forward, home, menu and refresh buttons, a title, a progress animation, the pro icon and the
 * ad slots. Built by app.ui2.BindingInitializer through the constructor, or by inflate, which
 * checks the same views in the same order.
 */
public final class ActivityCastingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final ImageView backButton;
  @NonNull
  public final ImageView castButton;
  /** The same view, under the name the cast-icon reload uses. */
  @NonNull
  public final ImageView castIcon;
  @NonNull
  public final AdContainerBinding adContainer;
  @NonNull
  public final ImageView forwardButton;
  @NonNull
  public final ConstraintLayout adLayout;
  @NonNull
  public final ImageView homeButton;
  @NonNull
  public final ImageView menuButton;
  @NonNull
  public final LottieAnimationView progressView;
  @NonNull
  public final LottieAnimationView proIcon;
  @NonNull
  public final ImageView refreshButton;
  @NonNull
  public final ConstraintLayout adPlaceholder;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final View adSpace;
  @NonNull
  public final WebView webView;

  /**
   * Public so that a caller can pass views it found itself. It checks nothing, and castIcon takes
   * the castButton argument rather than a separate one.
   */
  public ActivityCastingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView castButton, @NonNull AdContainerBinding adContainer,
      @NonNull ImageView forwardButton, @NonNull ConstraintLayout adLayout,
      @NonNull ImageView homeButton, @NonNull ImageView menuButton,
      @NonNull LottieAnimationView progressView, @NonNull LottieAnimationView proIcon,
      @NonNull ImageView refreshButton, @NonNull ConstraintLayout adPlaceholder,
      @NonNull TextView titleText, @NonNull View adSpace, @NonNull WebView webView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.castButton = castButton;
    // Aliases castButton, so both fields refer to one view, and a change made through either shows
    // in both.
    this.castIcon = castButton;
    this.adContainer = adContainer;
    this.forwardButton = forwardButton;
    this.adLayout = adLayout;
    this.homeButton = homeButton;
    this.menuButton = menuButton;
    this.progressView = progressView;
    this.proIcon = proIcon;
    this.refreshButton = refreshButton;
    this.adPlaceholder = adPlaceholder;
    this.titleText = titleText;
    this.adSpace = adSpace;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCastingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent and leaves every lookup to bind, so inflate and bind fail
    // in the same way on a missing view.
    return bind(inflater.inflate(R.layout.activity_casting, null, false));
  }

  @NonNull
  public static ActivityCastingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It must be set before each search so that the error
    // after the block names the missing view.
    int id;
    // Every successful path returns from inside this block, so leaving it by break is the only way
    // to reach the exception below.
    missingId: {
      id = R.id.shimmer_2;
      // A presence check only: the shimmer is required by bind but not stored in the binding.
      ShimmerFrameLayout shimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) break missingId;
      id = R.id.imageView;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) break missingId;
      id = R.id.imageView2;
      ImageView castButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (castButton == null) break missingId;
      id = R.id.ad_container;
      View adContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adContainerView == null) break missingId;
      // Binds the nested ad container as soon as its root is found, before the remaining views are
      // checked.
      AdContainerBinding adContainer = AdContainerBinding.bind(adContainerView);
      id = R.id.constraintLayout;
      // Required but discarded, like the toolbar at constraintLayout3 below.
      ConstraintLayout header = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) break missingId;
      id = R.id.imageView3;
      ImageView forwardButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (forwardButton == null) break missingId;
      id = R.id.constraintLayout2;
      ConstraintLayout adLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) break missingId;
      id = R.id.imageView4;
      ImageView homeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) break missingId;
      id = R.id.constraintLayout3;
      ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      id = R.id.imageView5;
      ImageView menuButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) break missingId;
      id = R.id.topStartView;
      View bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) break missingId;
      // Runs before progressView and the later views are looked up, so the call has already
      // happened when bind then throws for one of them.
      AdContainerBinding.initAdView(bannerView);
      id = R.id.lottieAnimationView_2;
      LottieAnimationView progressView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) break missingId;
      id = R.id.lottieAnimationView_3;
      LottieAnimationView proIcon = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (proIcon == null) break missingId;
      id = R.id.imageView_15;
      ImageView refreshButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) break missingId;
      id = R.id.shimmerLayout;
      ConstraintLayout adPlaceholder = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (adPlaceholder == null) break missingId;
      id = R.id.textView_24;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) break missingId;
      id = R.id.bottomView;
      View adSpace = ViewBindings.findChildViewById(rootView, id);
      if (adSpace == null) break missingId;
      id = R.id.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) break missingId;
      // rootView is cast to ConstraintLayout only here, after all seventeen lookups succeeded.
      return new ActivityCastingBinding((ConstraintLayout) rootView, backButton, castButton,
          adContainer, forwardButton, adLayout, homeButton, menuButton, progressView, proIcon,
          refreshButton, adPlaceholder, titleText, adSpace, webView);
    }
    // Turns the id left by the failed step into its full resource name. For example, a layout
    // lacking the webView id throws with "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
