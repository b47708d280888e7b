/*
 * Inflates the image_card layout, a MaterialCardView holding one image, and binds that image as
 * icon. If the icon id is absent, inflate throws a NullPointerException naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBindings;
import com.example.screenmirroring.R;
import com.google.android.material.card.MaterialCardView;

import viewbinding.ViewBinding;

public final class ImageCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView icon;

  // The variant argument is not stored.
  public ImageCardBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatImageView icon,
      int variant) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent supplies layout params for the card, while attachToRoot false leaves adding the card
    // to the caller, as RecyclerView requires of views created for its adapter.
    View root = inflater.inflate(R.layout.image_card, parent, false);
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.icon);
      if (icon != null) {
        // The cast requires image_card's root to be a MaterialCardView.
        return new ImageCardBinding((MaterialCardView) root, icon, 1);
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
