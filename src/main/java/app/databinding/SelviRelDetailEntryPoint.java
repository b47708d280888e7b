/*
 * Builds the binding for one screenshot item in a single inflate call that both inflates the
 * layout and looks up its three image views; there is no separate bind method. The public
 * constructor also lets a caller build one from views it found itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.example.screenmirroring.R;

import viewbinding.ViewBinding;

/**
 * Binding for R.layout.item_feedback_screenshot, one attached screenshot of the feedback screen:
 * the picture, the add icon and the remove button.
 */
public final class SelviRelDetailEntryPoint implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final ImageView cancelImgBtn;

  public SelviRelDetailEntryPoint(@NonNull ConstraintLayout root, @NonNull ImageView previewImage,
      @NonNull ImageView addIcon, @NonNull ImageView cancelImgBtn) {
    this.root = root;
    this.previewImage = previewImage;
    this.addIcon = addIcon;
    this.cancelImgBtn = cancelImgBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SelviRelDetailEntryPoint inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout_ attributes resolve against it, but attaching is
    // done by hand below. A null parent with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_feedback_screenshot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // As in the other bindings, id keeps the failed id so the exception names it.
    int id;
    missingId: {
      id = R.id.previewImage;
      ImageView previewImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (previewImage == null) break missingId;
      id = R.id.addIcon;
      ImageView addIcon = (ImageView) ViewBindings.findChildViewById(root, id);
      if (addIcon == null) break missingId;
      id = R.id.cancelImgBtn;
      ImageView cancelImgBtn = (ImageView) ViewBindings.findChildViewById(root, id);
      if (cancelImgBtn == null) break missingId;
      // The root must be a ConstraintLayout or this cast throws. If attached above, the view stays
      // in parent even when a lookup then fails.
      return new SelviRelDetailEntryPoint((ConstraintLayout) root, previewImage, addIcon, cancelImgBtn);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
