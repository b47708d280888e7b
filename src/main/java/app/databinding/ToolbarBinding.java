/*
 * Typed references to the shared top bar layout: a leading icon, the title text and two image
 * views. Other bindings here call bind on their included toolbar view, and inflate does the same
 * on a newly inflated, detached copy. Either way, bind checks the four ids in order and throws a
 * NullPointerException naming the first one absent.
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
 * Binding for R.layout.toolbar_bar. The screens' top bar: back icon, title, mirror and pro buttons.
 */
public final class ToolbarBinding implements ViewBinding {
  /**
   * The bar's top view; when reached through another binding, it is the view found under that
   * binding's include id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatImageView screenMirrorButton;

  @NonNull
  public final AppCompatImageView proIcon;

  /**
   * Private; only bind constructs it.
   */
  private ToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon,
      @NonNull TextView title,
      @NonNull AppCompatImageView screenMirrorButton,
      @NonNull AppCompatImageView proIcon) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.screenMirrorButton = screenMirrorButton;
    this.proIcon = proIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.toolbar_bar, null, false));
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress, kept for the error message.
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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
      // The included root must be a ConstraintLayout; any other top view in the toolbar layout
      // would fail this cast in every screen that includes it.
      return new ToolbarBinding((ConstraintLayout) rootView, icon, title, screenMirrorButton, proIcon);
    }
    // getResourceName turns the int id into package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
