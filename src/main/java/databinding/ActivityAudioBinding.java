/*
 * Keeps the audio screen's views in final fields: a root and a body ConstraintLayout, a ViewPager
 * with its TabLayout, a card, and nested bindings for the native ad and the top bar. The
 * constructor runs no lookups or checks, so the @NonNull marks hold only if the caller passes real
 * views.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import app.databinding.CardItemBinding;
import app.databinding.NativeAdBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import viewbinding.ViewBinding;

/**
 * Binding built by AudioActivityBindingInflater.kt, which does the lookups; this class holds what it passes.
 */
public final class ActivityAudioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final ConstraintLayout bodyLayout;
  @NonNull
  public final ViewPager pager;
  /**
   * A nested binding, so the ad's own views are reached through it and have no fields here.
   */
  @NonNull
  public final NativeAdBinding nativeAdBinding;
  @NonNull
  public final CardItemBinding cardItemBinding;
  @NonNull
  public final MaterialCardView cardView;
  @NonNull
  public final TabLayout tabLayout;

  /**
   * rootView and bodyLayout share a type, so swapping those two arguments would still compile and
   * silently give the wrong root.
   */
  public ActivityAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bodyLayout,
      @NonNull ViewPager pager,
      @NonNull NativeAdBinding nativeAdBinding,
      @NonNull CardItemBinding cardItemBinding,
      @NonNull MaterialCardView cardView,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.pager = pager;
    this.nativeAdBinding = nativeAdBinding;
    this.cardItemBinding = cardItemBinding;
    this.cardView = cardView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
