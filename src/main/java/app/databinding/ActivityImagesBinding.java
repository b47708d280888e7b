/*
 * Stores the views of a tabbed screen as public final fields, set once by the public constructor:
 * a card with a nested item binding, a ViewPager, tabs, a footer and a nested ad binding. It
 * performs no lookups or checks of its own, and getRoot returns the stored root.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import app.databinding.CardItemBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import viewbinding.ViewBinding;

/**
 * Binding built by ImagesBindingInflater.kt, which does the lookups; this class holds what it passes.
 */
public final class ActivityImagesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final MaterialCardView card;
  @NonNull
  public final CardItemBinding cardItem;
  @NonNull
  public final ViewPager pager;
  @NonNull
  public final NativeAdBinding2 adLayout;
  @NonNull
  public final ConstraintLayout footer;
  @NonNull
  public final TabLayout tabs;

  /**
   * rootView and footer are both ConstraintLayouts, so a call must pass them in parameter order.
   */
  public ActivityImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView card,
      @NonNull CardItemBinding cardItem,
      @NonNull ViewPager pager,
      @NonNull NativeAdBinding2 adLayout,
      @NonNull ConstraintLayout footer,
      @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.card = card;
    this.cardItem = cardItem;
    this.pager = pager;
    this.adLayout = adLayout;
    this.footer = footer;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
