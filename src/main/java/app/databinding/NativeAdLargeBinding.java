/*
 * Binds the large native-ad layout, which other screen bindings here include and wrap by calling
 * bind on the included view. bind needs both NativeAdView children under the root. If adLayout is
 * absent, the second lookup is never tried and the exception names adLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import com.google.android.gms.ads.nativead.NativeAdView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.example.screenmirroring.R;
import viewbinding.ViewBinding;

/**
 * Binding for R.layout.native_ad_large. A large native-ad slot: adLayout and adViewLargeUnified are NativeAdViews the native ad is populated into.
 */
public final class NativeAdLargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NativeAdView adLayout;

  @NonNull
  public final NativeAdView adViewLargeUnified;

  /**
   * Private: instances come from inflate or from an including binding's call to bind.
   */
  private NativeAdLargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeAdView adLayout,
      @NonNull NativeAdView adViewLargeUnified) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adViewLargeUnified = adViewLargeUnified;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.native_ad_large, null, false));
  }

  @NonNull
  public static NativeAdLargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adLayout;
      // findChildViewById searches below the given root, so the root itself is never matched
      // against this id.
      NativeAdView adLayout = (NativeAdView) ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      id = R.id.adViewLargeUnified;
      NativeAdView adViewLargeUnified = (NativeAdView) ViewBindings.findChildViewById(rootView, id);
      if (adViewLargeUnified == null) {
        break missingId;
      }
      // When called from an including binding, rootView is the included layout's top view, which
      // must be a ConstraintLayout or this cast throws.
      return new NativeAdLargeBinding((ConstraintLayout) rootView, adLayout, adViewLargeUnified);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
