package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.screenmirroring.R;

import viewbinding.ViewBinding;

/**
 * Holds an ad slot (a ConstraintLayout the ad views are added to at run time, variant 0) or a
 * list item with one icon (variant 1, built by the adapter).
 */
public final class AdContainerBinding implements ViewBinding {
  // Which of the two layouts this binding wraps.
  public final int variant;

  @NonNull
  public final ConstraintLayout root;

  // Only variant 1 has an icon.
  public final AppCompatImageView icon;

  // The frame an ad view is put in, when the slot has one (id adFrame); null otherwise.
  public final View adFrame;

  public AdContainerBinding(@NonNull ConstraintLayout root, AppCompatImageView icon, int variant) {
    this.variant = variant;
    this.root = root;
    this.icon = icon;
    this.adFrame = root.findViewById(R.id.adFrame);
  }

  /** The ad frame, under the name the screens read it (HowToUseActivity's banner slot). */
  public FrameLayout getAdContainerView() {
    return (FrameLayout) adFrame;
  }

  /** The same frame, as the in-app browser reads it. */
  public FrameLayout getAdContainer() {
    return (FrameLayout) adFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /** Binds an included ad slot; the slot must be a ConstraintLayout. */
  @NonNull
  public static AdContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new AdContainerBinding((ConstraintLayout) rootView, null, 0);
  }

  /** Binds the small native-ad slot of a screen section. */
  @NonNull
  public static AdContainerBinding bindSection(@NonNull View rootView) {
    return bind(rootView);
  }

  /** Binds an ad slot shown inside a content area. */
  @NonNull
  public static AdContainerBinding bindContent(@NonNull View rootView) {
    return bind(rootView);
  }

  /** Binds the banner ad slot. */
  @NonNull
  public static AdContainerBinding initAdView(@NonNull View rootView) {
    return bind(rootView);
  }
}
