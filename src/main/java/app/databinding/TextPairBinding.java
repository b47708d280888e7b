/*
 * Binds a two-view row from one of three layouts, tagged by variant. bind gives variant 2 on an
 * address row, inflate gives variant 1 on text_pair, and inflateImagePage gives variant 0 on
 * image_page, where one image fills both fields. The fields are typed as View because variant 0
 * stores a SubsamplingScaleImageView in them; getRootView casts title back to a TextView for the
 * text variants.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.example.screenmirroring.R;
import com.example.screenmirroring.ui.activities.images.subscaleview.SubsamplingScaleImageView;

import viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {
  // Which layout this binding was built from.
  public final int variant;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View subtitle;

  @NonNull
  public final View title;

  /**
   * Constructor for the text variants. The variant is stored as given; bind passes 2 and inflate
   * passes 1.
   */
  public TextPairBinding(@NonNull ConstraintLayout root, @NonNull TextView subtitle,
      @NonNull View title, int variant) {
    this.variant = variant;
    this.root = root;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /** The row's text view (title in variants 1 and 2), as a single-text row reads it. */
  @NonNull
  public TextView getRootView() {
    // Call this only on variants 1 and 2, where title holds a TextView.
    return (TextView) title;
  }

  @NonNull
  public static TextPairBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.address;
      TextView address = (TextView) ViewBindings.findChildViewById(rootView, R.id.address);
      if (address != null) {
        id = R.id.copyAddress;
        TextView copyAddress = (TextView) ViewBindings.findChildViewById(rootView, R.id.copyAddress);
        if (copyAddress != null) {
          // address becomes subtitle and copyAddress becomes title.
          return new TextPairBinding((ConstraintLayout) rootView, address, copyAddress, 2);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TextPairBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent supplies layout params, and attachToRoot false leaves attaching the row to the
    // caller.
    View root = inflater.inflate(R.layout.text_pair, parent, false);
    int id;
    missingId: {
      id = R.id.subtitle;
      AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.subtitle);
      if (subtitle != null) {
        id = R.id.heading;
        // The view with the heading id is stored as title.
        AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.heading);
        if (title != null) {
          return new TextPairBinding((ConstraintLayout) root, subtitle, title, 1);
        }
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The image viewer's page (R.layout.image_page): subtitle is the zoomable image. */
  @NonNull
  public static TextPairBinding inflateImagePage(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Unlike bind and inflate, this looks up the subtitle id with findViewById on the whole tree
    // and casts the root to ConstraintLayout.
    View root = inflater.inflate(R.layout.image_page, parent, false);
    return new TextPairBinding((ConstraintLayout) root,
        (SubsamplingScaleImageView) root.findViewById(R.id.subtitle));
  }

  /** Variant 0, the image page: title and subtitle are both the image. */
  public TextPairBinding(@NonNull ConstraintLayout root, @NonNull SubsamplingScaleImageView image) {
    // title and subtitle refer to the same view, so any change through one field shows through the
    // other.
    this.variant = 0;
    this.root = root;
    this.title = image;
    this.subtitle = image;
  }
}
