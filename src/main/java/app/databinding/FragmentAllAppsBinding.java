/*
 * Binds the fragment_all_apps layout: a list, a progress bar, and an empty-state image and text
 * under a ConstraintLayout root. The three inflate overloads end in one that inflates and then
 * calls bind. bind fetches the four children in order and throws on the first absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.example.screenmirroring.R;
import viewbinding.ViewBinding;

/**
 * Binding for R.layout.fragment_all_apps.
 */
public final class FragmentAllAppsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatImageView emptyImage;

  @NonNull
  public final TextView emptyText;

  private FragmentAllAppsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull ProgressBar progressBar,
      @NonNull AppCompatImageView emptyImage,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllAppsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to be resolved against, and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // parent != null makes the attach decision: given a container, the view is added to it;
    // otherwise it stays detached.
    return inflate(inflater, parent, parent != null);
  }

  @NonNull
  public static FragmentAllAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // inflate is told not to attach, so it returns this layout's root rather than the parent.
    // addView below does the attach and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_all_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllAppsBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id on the first view that could not
    // be found. A layout missing only emptyText reports emptyText.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.emptyImage;
      AppCompatImageView emptyImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }
      id = R.id.emptyText;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }
      return new FragmentAllAppsBinding((ConstraintLayout) rootView, recyclerView, progressBar, emptyImage, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
