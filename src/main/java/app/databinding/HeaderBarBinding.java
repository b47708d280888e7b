/*
 * Binds the header_bar layout, whose ConstraintLayout root holds two image buttons besides the
 * back button and title. Its only inflate creates the layout with no parent and passes the root to
 * bind. bind fetches the four children by id in a fixed order and, if any is absent, throws naming
 * the first missing id; otherwise it returns a binding holding them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.example.screenmirroring.R;
import viewbinding.ViewBinding;

/**
 * Binding for R.layout.header_bar. The screens' header: back button, title, mirror and pro buttons.
 */
public final class HeaderBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatImageView screenMirrorButton;

  @NonNull
  public final AppCompatImageView proIcon;

  private HeaderBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton,
      @NonNull TextView titleText,
      @NonNull AppCompatImageView screenMirrorButton,
      @NonNull AppCompatImageView proIcon) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.screenMirrorButton = screenMirrorButton;
    this.proIcon = proIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is in no container until the caller adds it, and
    // the root's layout_ attributes are not applied.
    return bind(inflater.inflate(R.layout.header_bar, null, false));
  }

  @NonNull
  public static HeaderBarBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so a break carries the first missing id to the throw. With
    // backButton and titleText found but screenMirrorButton absent, the message names
    // screenMirrorButton.
    missingId: {
      id = R.id.backButton;
      AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.screenMirrorButton;
      AppCompatImageView screenMirrorButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (screenMirrorButton == null) {
        break missingId;
      }
      id = R.id.proIcon;
      AppCompatImageView proIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (proIcon == null) {
        break missingId;
      }
      // Requires the layout's root to be a ConstraintLayout for this cast.
      return new HeaderBarBinding((ConstraintLayout) rootView, backButton, titleText, screenMirrorButton, proIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
