/*
 * Holds an item row or a screen header, built from one of two layouts and tagged by variant.
 * Variant 0 is the ConstraintLayout row that bind checks, and variant 1 is a MaterialCardView
 * header whose views the caller supplies. The shared fields hold different view types per variant,
 * so they are typed as View or ViewGroup, and getRoot casts the root back according to variant.
 * The four header getters read the same fields under header names.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.example.screenmirroring.R;
import com.google.android.material.card.MaterialCardView;

import viewbinding.ViewBinding;

public final class CardItemBinding implements ViewBinding {
  // Which of the two layouts this binding was built from.
  public final int variant;

  @NonNull
  public final ViewGroup root;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final View startGuide;

  @NonNull
  public final View animation;

  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final TextView title;

  /**
   * Variant 0 constructor. bind passes the paddingVertical guideline as startGuide and the price
   * image as badge.
   */
  public CardItemBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView icon,
      @NonNull Guideline startGuide, @NonNull LottieAnimationView animation,
      @NonNull AppCompatImageView badge, @NonNull TextView title) {
    this.variant = 0;
    this.root = root;
    this.icon = icon;
    this.startGuide = startGuide;
    this.animation = animation;
    this.badge = badge;
    this.title = title;
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // id follows each lookup, so the exception after the block names the first child that came
    // back null.
    int id;
    missingId: {
      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.image);
      if (image != null) {
        // imageHorizontal, isRound and paddingTotal must be present, but paddingVertical is the
        // only guideline that is kept.
        id = R.id.imageHorizontal;
        Guideline imageHorizontal = (Guideline) ViewBindings.findChildViewById(rootView, R.id.imageHorizontal);
        if (imageHorizontal != null) {
          id = R.id.isRound;
          Guideline isRound = (Guideline) ViewBindings.findChildViewById(rootView, R.id.isRound);
          if (isRound != null) {
            id = R.id.paddingTotal;
            Guideline paddingTotal = (Guideline) ViewBindings.findChildViewById(rootView, R.id.paddingTotal);
            if (paddingTotal != null) {
              id = R.id.paddingVertical;
              Guideline paddingVertical = (Guideline) ViewBindings.findChildViewById(rootView, R.id.paddingVertical);
              if (paddingVertical != null) {
                id = R.id.pd;
                LottieAnimationView pd = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.pd);
                if (pd != null) {
                  id = R.id.price;
                  AppCompatImageView price = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.price);
                  if (price != null) {
                    id = R.id.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                    if (title != null) {
                      return new CardItemBinding((ConstraintLayout) rootView, image,
                          paddingVertical, pd, price, title);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    // Variant 0 is only set by the ConstraintLayout constructor and variant 1 only by the
    // MaterialCardView one, so each cast matches the stored root, and a variant 1 binding returns
    // its card.
    switch (variant) {
      case 0:
        return (ConstraintLayout) root;
      default:
        return (MaterialCardView) root;
    }
  }

  /**
   * Variant 1 constructor. Here startGuide is a second MaterialCardView and animation can be any
   * View, which is why those fields are typed as View.
   */
  public CardItemBinding(@NonNull MaterialCardView root, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView badge, @NonNull MaterialCardView startGuide,
      @NonNull TextView title, @NonNull View animation) {
    this.variant = 1;
    this.root = root;
    this.icon = icon;
    this.badge = badge;
    this.startGuide = startGuide;
    this.title = title;
    this.animation = animation;
  }

  /** As a screen header (toolbar): the back button is the icon. */
  @NonNull
  public AppCompatImageView getBackButton() {
    return icon;
  }

  /** As a screen header: the title text. */
  @NonNull
  public TextView getTitleText() {
    return title;
  }

  /** As a screen header: the mirror button is the badge. */
  @NonNull
  public AppCompatImageView getScreenMirrorButton() {
    return badge;
  }

  /** As a screen header: the pro icon is the animation. */
  @NonNull
  public View getProIcon() {
    return animation;
  }
}
