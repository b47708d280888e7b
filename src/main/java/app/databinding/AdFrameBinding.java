/*
 * Binds the ad_frame layout: inflate builds it with no parent, and bind requires a FrameLayout
 * with id adFrame below a ConstraintLayout root, throwing a NullPointerException that names the id
 * when that view is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.example.screenmirroring.R;
import viewbinding.ViewBinding;

/**
 * Binding for R.layout.ad_frame. A banner slot: the ad view is added to adFrame at run time.
 */
public final class AdFrameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  /**
   * Private, so only bind creates instances, and only after adFrame has been found.
   */
  private AdFrameBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFrame) {
    this.rootView = rootView;
    this.adFrame = adFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false, so the tree is detached and the caller must add getRoot()
    // to a container itself.
    return bind(inflater.inflate(R.layout.ad_frame, null, false));
  }

  @NonNull
  public static AdFrameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup; findChildViewById searches below the root, and a found view of another
      // type throws ClassCastException at the cast.
      id = R.id.adFrame;
      FrameLayout adFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }
      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new AdFrameBinding((ConstraintLayout) rootView, adFrame);
    }
    // Reached only when adFrame is missing, so the message always names that id in its
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
