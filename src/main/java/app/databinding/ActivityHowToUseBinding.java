/*
 * Binds the how-to-use layout. inflate creates the tree and passes its root to bind, which finds
 * seven required children by id in order and builds the binding through the private constructor.
 * Two of the children are included layouts wrapped in their own bindings: the header as soon as it
 * is found, and the ad section only after every lookup has succeeded. A missing id stops the
 * search and throws with that id's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.example.screenmirroring.R;
import com.google.android.material.button.MaterialButton;
import viewbinding.ViewBinding;

/**
 * Binding for R.layout.activity_how_to_use.
 */
public final class ActivityHowToUseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeaderBarBinding headerBinding;

  @NonNull
  public final RecyclerView stepsRecycler;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final ConstraintLayout placeholderView;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final AdContainerBinding adSection;

  @NonNull
  public final ConstraintLayout footerLayout;

  private ActivityHowToUseBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderBarBinding headerBinding,
      @NonNull RecyclerView stepsRecycler,
      @NonNull MaterialButton nextButton,
      @NonNull ConstraintLayout placeholderView,
      @NonNull ConstraintLayout bannerLayout,
      @NonNull AdContainerBinding adSection,
      @NonNull ConstraintLayout footerLayout) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.stepsRecycler = stepsRecycler;
    this.nextButton = nextButton;
    this.placeholderView = placeholderView;
    this.bannerLayout = bannerLayout;
    this.adSection = adSection;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHowToUseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached for the caller to attach.
    return bind(inflater.inflate(R.layout.activity_how_to_use, null, false));
  }

  @NonNull
  public static ActivityHowToUseBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the throw, with id still set to
    // the id that failed.
    missingId: {
      id = R.id.headerBinding;
      View headerBindingView = ViewBindings.findChildViewById(rootView, id);
      if (headerBindingView == null) {
        break missingId;
      }
      // The header binding is built before the remaining lookups, so it is created even when a
      // later one fails.
      HeaderBarBinding headerBinding = HeaderBarBinding.bind(headerBindingView);
      id = R.id.stepsRecycler;
      RecyclerView stepsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (stepsRecycler == null) {
        break missingId;
      }
      id = R.id.nextButton;
      MaterialButton nextButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }
      id = R.id.placeholderView;
      ConstraintLayout placeholderView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }
      id = R.id.bannerLayout;
      ConstraintLayout bannerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }
      id = R.id.adSection;
      // Kept as a ConstraintLayout until the constructor call, where AdContainerBinding.bind wraps
      // it. If the view under this id is another class, this cast fails with ClassCastException.
      ConstraintLayout adSection = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (adSection == null) {
        break missingId;
      }
      id = R.id.footerLayout;
      ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }
      // Arguments are positional. placeholderView, bannerLayout and footerLayout are all
      // ConstraintLayouts, so swapping them compiles but mixes up the fields.
      return new ActivityHowToUseBinding((ConstraintLayout) rootView, headerBinding, stepsRecycler, nextButton, placeholderView, bannerLayout, AdContainerBinding.bind(adSection), footerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with footerLayout absent, the six earlier lookups pass, id equals
    // R.id.footerLayout, and the exception names that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
