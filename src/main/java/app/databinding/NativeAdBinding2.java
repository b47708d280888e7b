/*
 * Serves three unrelated layouts from one class, told apart by variant. Variant 0 is the
 * direct-mirroring discovery screen built by inflate. Variant 1 is a dialog whose views the caller
 * supplies. Variant 2 is a native ad view checked by bind. Each variant stores different view
 * types in the same loosely typed fields, so what a field means depends on variant, and getRoot
 * and the two button getters cast accordingly. Both lookup methods track the id being checked and
 * throw a NullPointerException naming the first missing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.example.screenmirroring.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;

import viewbinding.ViewBinding;

public final class NativeAdBinding2 implements ViewBinding {
  // Which of the three layouts this binding was built from.
  public final int variant;

  @NonNull
  public final ViewGroup root;

  @NonNull
  public final View badge;

  @NonNull
  public final View content;

  @NonNull
  public final View header;

  /**
   * Typed as Object because variant 1 stores another NativeAdBinding2 here, while variants 0 and 2
   * store an ImageView and a TextView.
   */
  @NonNull
  public final Object extra;

  @NonNull
  public final View lottieView;

  @NonNull
  public final View secondaryLottie;

  /**
   * FrameLayout covers both the ShimmerFrameLayout of variants 0 and 1 and the NativeAdView root
   * that variant 2 stores here.
   */
  @NonNull
  public final FrameLayout shimmer;

  /**
   * Variant 0 constructor. inflate calls it with the views in the same order as its lookups.
   */
  public NativeAdBinding2(@NonNull ConstraintLayout root, @NonNull LinearLayout header,
      @NonNull ShimmerFrameLayout shimmer, @NonNull ImageView badge,
      @NonNull LottieAnimationView lottieView, @NonNull LottieAnimationView secondaryLottie,
      @NonNull ImageView extra, @NonNull RecyclerView content) {
    this.variant = 0;
    this.root = root;
    this.header = header;
    this.shimmer = shimmer;
    this.badge = badge;
    this.lottieView = lottieView;
    this.secondaryLottie = secondaryLottie;
    this.extra = extra;
    this.content = content;
  }

  /** Inflates the direct-mirroring discovery screen (variant 0). */
  @NonNull
  public static NativeAdBinding2 inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false, so the caller must attach the returned root.
    View rootView = inflater.inflate(R.layout.activity_direct_mirroring_discovery, null, false);
    int id;
    missingId: {
      id = R.id.header;
      LinearLayout header = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      // Each failed lookup breaks out with id still set to that view. For example, a layout
      // lacking secondaryLottie passes four lookups and then throws with id equal to
      // R.id.secondaryLottie.
      if (header == null) break missingId;
      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) break missingId;
      id = R.id.badge;
      ImageView badge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badge == null) break missingId;
      id = R.id.lottieView;
      LottieAnimationView lottieView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) break missingId;
      id = R.id.secondaryLottie;
      LottieAnimationView secondaryLottie = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryLottie == null) break missingId;
      id = R.id.extra;
      ImageView extra = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (extra == null) break missingId;
      id = R.id.content;
      RecyclerView content = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) break missingId;
      return new NativeAdBinding2((ConstraintLayout) rootView, header, shimmer, badge, lottieView,
          secondaryLottie, extra, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NativeAdBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bind requires eleven child ids plus a NativeAdView root. badge1, badge2, body,
      // callToAction and headlineView only have to be present; they are not stored.
      id = R.id.badge1;
      AppCompatImageView badge1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.badge1);
      if (badge1 != null) {
        id = R.id.badge2;
        AppCompatImageView badge2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.badge2);
        if (badge2 != null) {
          id = R.id.body;
          TextView body = (TextView) ViewBindings.findChildViewById(rootView, R.id.body);
          if (body != null) {
            id = R.id.callToAction;
            TextView callToAction = (TextView) ViewBindings.findChildViewById(rootView, R.id.callToAction);
            if (callToAction != null) {
              id = R.id.headlineView;
              TextView headlineView = (TextView) ViewBindings.findChildViewById(rootView, R.id.headlineView);
              if (headlineView != null) {
                id = R.id.iconView;
                AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iconView);
                if (iconView != null) {
                  // The root is cast here, after six lookups have succeeded. A root that is not a
                  // NativeAdView raises ClassCastException, not the missing-view exception.
                  NativeAdView nativeAdView = (NativeAdView) rootView;
                  id = R.id.mediaImage;
                  AppCompatImageView mediaImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.mediaImage);
                  if (mediaImage != null) {
                    id = R.id.primary;
                    TextView primary = (TextView) ViewBindings.findChildViewById(rootView, R.id.primary);
                    if (primary != null) {
                      id = R.id.view;
                      Guideline view = (Guideline) ViewBindings.findChildViewById(rootView, R.id.view);
                      if (view != null) {
                        id = R.id.view1;
                        Guideline view1 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.view1);
                        if (view1 != null) {
                          id = R.id.view2;
                          Guideline view2 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.view2);
                          if (view2 != null) {
                            // This is the variant 2 constructor. The root is passed twice, as root
                            // and as shimmer; iconView becomes header, mediaImage becomes badge,
                            // primary becomes extra, and the three guidelines fill lottieView,
                            // secondaryLottie and content.
                            return new NativeAdBinding2(nativeAdView, iconView, nativeAdView, mediaImage, primary, view, view1, view2);
                          }
                        }
                      }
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
    // Variants 0 and 1 are built with ConstraintLayout roots and variant 2 with a NativeAdView, so
    // each cast matches the stored root.
    switch (variant) {
      case 0:
      case 1:
        return (ConstraintLayout) root;
      default:
        return (NativeAdView) root;
    }
  }

  /**
   * Variant 1 constructor. Here header is an image, badge is a guideline, extra is a nested
   * NativeAdBinding2, and lottieView and content are the two buttons the getters return.
   */
  public NativeAdBinding2(@NonNull ConstraintLayout root, @NonNull ShimmerFrameLayout shimmer,
      @NonNull AppCompatImageView header, @NonNull Guideline badge,
      @NonNull NativeAdBinding2 extra, @NonNull MaterialButton lottieView,
      @NonNull CardView secondaryLottie, @NonNull MaterialButton content) {
    this.variant = 1;
    this.root = root;
    this.shimmer = shimmer;
    this.header = header;
    this.badge = badge;
    this.extra = extra;
    this.lottieView = lottieView;
    this.secondaryLottie = secondaryLottie;
    this.content = content;
  }

  /** Variant 1 (the disconnect dialog): its no button. */
  @NonNull
  public MaterialButton getNoButton() {
    // Call this only on variant 1. Variant 0 holds a LottieAnimationView here and variant 2 a
    // Guideline, so the cast would throw ClassCastException.
    return (MaterialButton) lottieView;
  }

  /** Variant 1 (the disconnect dialog): its yes button. */
  @NonNull
  public MaterialButton getYesButton() {
    // Also for variant 1 only, since content is a RecyclerView in variant 0 and a Guideline in
    // variant 2.
    return (MaterialButton) content;
  }

  /**
   * Variant 2 constructor, used by bind. shimmer receives the NativeAdView root again.
   */
  public NativeAdBinding2(@NonNull NativeAdView root, @NonNull AppCompatImageView header,
      @NonNull NativeAdView shimmer, @NonNull AppCompatImageView badge,
      @NonNull TextView extra, @NonNull Guideline lottieView,
      @NonNull Guideline secondaryLottie, @NonNull Guideline content) {
    this.variant = 2;
    this.root = root;
    this.header = header;
    this.shimmer = shimmer;
    this.badge = badge;
    this.extra = extra;
    this.lottieView = lottieView;
    this.secondaryLottie = secondaryLottie;
    this.content = content;
  }
}
