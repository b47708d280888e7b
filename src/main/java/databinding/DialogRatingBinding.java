/*
 * Builds the dialog_rating binding either by inflating the layout or by wrapping a view already
 * inflated. bind checks for the title and then the action button; the first one absent breaks out
 * of the labelled block, and the method throws a NullPointerException carrying that view's
 * resource name. Because the constructor is private, every instance has both children present.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.example.screenmirroring.R;
import com.google.android.material.button.MaterialButton;
import viewbinding.ViewBinding;

/**
 * Binding for R.layout.dialog_rating.
 */
public final class DialogRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton actionButton;

  private DialogRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView title,
      @NonNull MaterialButton actionButton) {
    this.rootView = rootView;
    this.title = title;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are dropped until the caller attaches getRoot()
    // to a container, such as a dialog's content.
    return bind(inflater.inflate(R.layout.dialog_rating, null, false));
  }

  @NonNull
  public static DialogRatingBinding bind(@NonNull View rootView) {
    int id;
    // The break skips the return, so control reaches the throw only when a lookup came back null,
    // with id still holding that lookup's id.
    missingId: {
      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.actionButton;
      MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      // A root that is not a ConstraintLayout throws ClassCastException here, after both children
      // were already found.
      return new DialogRatingBinding((ConstraintLayout) rootView, title, actionButton);
    }
    // getResourceName gives the package:type/entry form, so the message shows the id's name rather
    // than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
