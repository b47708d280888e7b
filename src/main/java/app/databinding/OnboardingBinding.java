/*
 * Holds the onboarding screen's views: six dot images, the intro RecyclerView, buttons and texts,
 * a nested NativeAdBinding, and a shimmer container. The constructor stores each argument under
 * its layout name. Four of them are also stored under a second name, so both names refer to the
 * same object. No lookup happens here, and getRoot returns the stored root.
 */
package app.databinding;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.NativeAdBinding;
import com.google.android.material.card.MaterialCardView;
import viewbinding.ViewBinding;

/**
 * Binding built by OnboardingBindingInflater.kt, which does the lookups; this class holds what it passes.
 */
public final class OnboardingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final MaterialCardView acWidgetBgView;
  @NonNull
  public final AppCompatImageView backButton;
  @NonNull
  public final TextView buttonHelper;
  /**
   * dot1 to dot6 are six separate image views with no array or count linking them, so code that
   * updates them must name each one.
   */
  @NonNull
  public final AppCompatImageView dot1;
  @NonNull
  public final AppCompatImageView dot2;
  @NonNull
  public final AppCompatImageView dot3;
  @NonNull
  public final AppCompatImageView dot4;
  @NonNull
  public final AppCompatImageView dot5;
  @NonNull
  public final AppCompatImageView dot6;
  @NonNull
  public final RecyclerView introList;
  @NonNull
  public final NativeAdBinding nativeAd;
  @NonNull
  public final AppCompatImageView crossIcon;
  @NonNull
  public final ConstraintLayout shimmerContainer;
  @NonNull
  public final TextView shimmerText1;
  @NonNull
  public final TextView shimmerText2;
  @NonNull
  public final TextView widgetButton;

  // The intro list under the name the click handlers use.
  @NonNull
  public final RecyclerView recyclerView;

  // The ad card, its native ad and the shimmer placeholder under the names the ad listener uses.
  @NonNull
  public final MaterialCardView adCardView;
  @NonNull
  public final NativeAdBinding nativeAdBinding;
  @NonNull
  public final ConstraintLayout shimmerNativeAdLayout;

  /**
   * Takes seventeen views; the four alias fields get no parameters of their own and are filled
   * from acWidgetBgView, introList, nativeAd and shimmerContainer.
   */
  public OnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView acWidgetBgView,
      @NonNull AppCompatImageView backButton,
      @NonNull TextView buttonHelper,
      @NonNull AppCompatImageView dot1,
      @NonNull AppCompatImageView dot2,
      @NonNull AppCompatImageView dot3,
      @NonNull AppCompatImageView dot4,
      @NonNull AppCompatImageView dot5,
      @NonNull AppCompatImageView dot6,
      @NonNull RecyclerView introList,
      @NonNull NativeAdBinding nativeAd,
      @NonNull AppCompatImageView crossIcon,
      @NonNull ConstraintLayout shimmerContainer,
      @NonNull TextView shimmerText1,
      @NonNull TextView shimmerText2,
      @NonNull TextView widgetButton) {
    this.rootView = rootView;
    this.acWidgetBgView = acWidgetBgView;
    // Same object as acWidgetBgView, so a change made through either field, such as visibility,
    // shows through both.
    this.adCardView = acWidgetBgView;
    this.backButton = backButton;
    this.buttonHelper = buttonHelper;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dot4 = dot4;
    this.dot5 = dot5;
    this.dot6 = dot6;
    this.introList = introList;
    // Alias of introList; an adapter set through either name is seen through both.
    this.recyclerView = introList;
    this.nativeAd = nativeAd;
    // Alias of nativeAd, so both names share one NativeAdBinding.
    this.nativeAdBinding = nativeAd;
    this.crossIcon = crossIcon;
    this.shimmerContainer = shimmerContainer;
    // Alias of shimmerContainer, pointing to the same ConstraintLayout.
    this.shimmerNativeAdLayout = shimmerContainer;
    this.shimmerText1 = shimmerText1;
    this.shimmerText2 = shimmerText2;
    this.widgetButton = widgetButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
