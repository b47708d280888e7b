/*
 * Binds the play_with_url tree: a URL field, back and play controls, an included native ad layout
 * with its own binding, the ad card and a shimmer container. inflate creates the tree without a
 * parent and passes it to bind. bind looks the six views up in declaration order and throws at the
 * first one absent; otherwise it hands them all to the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import app.databinding.NativeAdLargeBinding;
import com.example.screenmirroring.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import viewbinding.ViewBinding;

/**
 * Binding for R.layout.play_with_url.
 */
public final class PlayWithUrlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etUrl;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final MaterialButton btnPlay;

  @NonNull
  public final NativeAdLargeBinding nativeAdLayout;

  @NonNull
  public final MaterialCardView adCardView;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  private PlayWithUrlBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etUrl,
      @NonNull AppCompatImageView btnBack,
      @NonNull MaterialButton btnPlay,
      @NonNull NativeAdLargeBinding nativeAdLayout,
      @NonNull MaterialCardView adCardView,
      @NonNull ShimmerFrameLayout shimmerContainer) {
    this.rootView = rootView;
    this.etUrl = etUrl;
    this.btnBack = btnBack;
    this.btnPlay = btnPlay;
    this.nativeAdLayout = nativeAdLayout;
    this.adCardView = adCardView;
    this.shimmerContainer = shimmerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, cast to ConstraintLayout. This is the view to
    // attach to the screen.
    return rootView;
  }

  @NonNull
  public static PlayWithUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.play_with_url, null, false));
  }

  @NonNull
  public static PlayWithUrlBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id left at the ID just tried, so only one
    // view, the first missing, is named in the error.
    missingId: {
      id = R.id.etUrl;
      EditText etUrl = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etUrl == null) {
        break missingId;
      }
      id = R.id.btnBack;
      AppCompatImageView btnBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.btnPlay;
      MaterialButton btnPlay = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }
      id = R.id.nativeAdLayout;
      View nativeAdLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayoutView == null) {
        break missingId;
      }
      // Wrapped straight after its lookup and before adCardView and shimmerContainer are searched,
      // so an error from the nested binding is reported first.
      NativeAdLargeBinding nativeAdLayout = NativeAdLargeBinding.bind(nativeAdLayoutView);
      id = R.id.adCardView;
      MaterialCardView adCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (adCardView == null) {
        break missingId;
      }
      id = R.id.shimmerContainer;
      ShimmerFrameLayout shimmerContainer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainer == null) {
        break missingId;
      }
      // The root cast throws ClassCastException when the view passed to bind is not a
      // ConstraintLayout, for example a view from another layout.
      return new PlayWithUrlBinding((ConstraintLayout) rootView, etUrl, btnBack, btnPlay, nativeAdLayout, adCardView, shimmerContainer);
    }
    // Example: without shimmerContainer in the XML, the five earlier lookups pass, id ends at
    // R.id.shimmerContainer, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
