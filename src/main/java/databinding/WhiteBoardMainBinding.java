/*
 * Binds the white_board_main tree: an included toolbar, wrapped in its own ToolbarBinding, and a
 * FrameLayout container. inflate creates the tree without a parent and passes it to bind. bind
 * checks both views in order and throws an error naming the first one absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import app.databinding.ToolbarBinding;
import com.example.screenmirroring.R;
import viewbinding.ViewBinding;

/**
 * Binding for R.layout.white_board_main.
 */
public final class WhiteBoardMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final FrameLayout container;

  private WhiteBoardMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding toolbar,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhiteBoardMainBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.white_board_main, null, false));
  }

  @NonNull
  public static WhiteBoardMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // Wrapped right after its lookup, so an error from ToolbarBinding.bind is reported before
      // the container is checked.
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
      id = R.id.container;
      // The cast requires the XML element to be a FrameLayout or a subclass of it; anything else
      // throws ClassCastException.
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      return new WhiteBoardMainBinding((ConstraintLayout) rootView, toolbar, container);
    }
    // Example: with no container in the XML, id ends at R.id.container and the message names that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
