/*
 * Holds typed references to the views of the images_screen layout so callers skip repeated id
 * lookups. inflate creates the layout with no parent and hands it to bind. bind looks up each
 * required child in a fixed order and wraps the two included layouts in their own bindings,
 * ToolbarBinding and NativeAdLargeBinding, before building the instance. The first id it cannot
 * find ends the lookup with a NullPointerException that names it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.example.screenmirroring.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import viewbinding.ViewBinding;

/**
 * Binding for R.layout.images_screen.
 */
public final class ImagesActivityBinding implements ViewBinding {
  /**
   * The layout's top view, cast to ConstraintLayout in bind and returned by getRoot for the caller
   * to attach or set as content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the included toolbar found under id cardBinding; ToolbarBinding.bind has already checked
   * its four children.
   */
  @NonNull
  public final ToolbarBinding cardBinding;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager imageFragViewPager;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final NativeAdLargeBinding nativeAdBinding;

  @NonNull
  public final ConstraintLayout footer;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ImagesActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding cardBinding,
      @NonNull TabLayout tabLayout,
      @NonNull ViewPager imageFragViewPager,
      @NonNull MaterialCardView card,
      @NonNull NativeAdLargeBinding nativeAdBinding,
      @NonNull ConstraintLayout footer) {
    this.rootView = rootView;
    this.cardBinding = cardBinding;
    this.tabLayout = tabLayout;
    this.imageFragViewPager = imageFragViewPager;
    this.card = card;
    this.nativeAdBinding = nativeAdBinding;
    this.footer = footer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root comes back detached, so the caller must attach
    // getRoot() itself.
    return bind(inflater.inflate(R.layout.images_screen, null, false));
  }

  @NonNull
  public static ImagesActivityBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; when a lookup fails, the break leaves it on that id, so the
    // message below names the first missing view.
    int id;
    missingId: {
      id = R.id.cardBinding;
      View cardBindingView = ViewBindings.findChildViewById(rootView, id);
      if (cardBindingView == null) {
        break missingId;
      }
      // Binding the include here means a missing child inside the toolbar throws from
      // ToolbarBinding.bind before the later ids are checked.
      ToolbarBinding cardBinding = ToolbarBinding.bind(cardBindingView);
      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.imageFragViewPager;
      ViewPager imageFragViewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (imageFragViewPager == null) {
        break missingId;
      }
      id = R.id.card;
      MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }
      id = R.id.nativeAdBinding;
      View nativeAdBindingView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdBindingView == null) {
        break missingId;
      }
      NativeAdLargeBinding nativeAdBinding = NativeAdLargeBinding.bind(nativeAdBindingView);
      id = R.id.footer;
      ConstraintLayout footer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ImagesActivityBinding((ConstraintLayout) rootView, cardBinding, tabLayout, imageFragViewPager, card, nativeAdBinding, footer);
    }
    // Reached only through break; getResourceName turns the numeric id into its package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
