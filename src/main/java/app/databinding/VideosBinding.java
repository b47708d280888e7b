/*
 * Typed references to the videos screen: the included toolbar, a TabLayout with a ViewPager, an ad
 * card with its included large native ad, and a ShimmerFrameLayout. inflate creates the layout
 * detached. bind finds six children in order, wrapping the two includes in ToolbarBinding and
 * NativeAdLargeBinding as it goes. It then builds the instance, or throws a NullPointerException
 * naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.example.screenmirroring.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import viewbinding.ViewBinding;

/**
 * Binding for R.layout.videos.
 */
public final class VideosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager videoFragViewPager;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final NativeAdLargeBinding nativeAd;

  /**
   * A ShimmerFrameLayout rather than a plain layout; starting or stopping its shimmer is left to
   * the caller.
   */
  @NonNull
  public final ShimmerFrameLayout contentLayout;

  /**
   * Private; only bind calls it.
   */
  private VideosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding toolbarBinding,
      @NonNull TabLayout tabLayout,
      @NonNull ViewPager videoFragViewPager,
      @NonNull MaterialCardView cardView,
      @NonNull NativeAdLargeBinding nativeAd,
      @NonNull ShimmerFrameLayout contentLayout) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.tabLayout = tabLayout;
    this.videoFragViewPager = videoFragViewPager;
    this.cardView = cardView;
    this.nativeAd = nativeAd;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideosBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached; attach getRoot() after this returns.
    return bind(inflater.inflate(R.layout.videos, null, false));
  }

  @NonNull
  public static VideosBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves the id of the view that failed.
    int id;
    missingId: {
      id = R.id.toolbarBinding;
      View toolbarBindingView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBindingView == null) {
        break missingId;
      }
      // Bound right after its lookup, so a fault inside the toolbar include throws before
      // tabLayout is searched.
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarBindingView);
      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.videoFragViewPager;
      ViewPager videoFragViewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (videoFragViewPager == null) {
        break missingId;
      }
      id = R.id.cardView;
      MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }
      id = R.id.nativeAd;
      View nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }
      // The same holds for the ad include: NativeAdLargeBinding.bind throws with its own missing
      // id.
      NativeAdLargeBinding nativeAd = NativeAdLargeBinding.bind(nativeAdView);
      id = R.id.contentLayout;
      ShimmerFrameLayout contentLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout for this cast to succeed.
      return new VideosBinding((ConstraintLayout) rootView, toolbarBinding, tabLayout, videoFragViewPager, cardView, nativeAd, contentLayout);
    }
    // Reached only through break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
