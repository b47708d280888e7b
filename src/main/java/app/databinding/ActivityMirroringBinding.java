/*
 * Binds the mirroring layout, which has a header include, a TabLayout and a ViewPager2. All three
 * inflate overloads funnel into the three-argument one. That overload inflates the tree, adds the
 * root to the parent only when asked, then calls bind. bind finds the three children in order and
 * throws with the name of the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.example.screenmirroring.R;
import com.google.android.material.tabs.TabLayout;
import viewbinding.ViewBinding;

/**
 * Binding for R.layout.activity_mirroring.
 */
public final class ActivityMirroringBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeaderBarBinding toolbar;

  /** The same header as toolbar (the pro badge is read through either name). */
  @NonNull
  public final HeaderBarBinding card;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 fragmentViewPager;

  private ActivityMirroringBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderBarBinding toolbar,
      @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 fragmentViewPager) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    // No separate lookup backs card; both fields reference the single HeaderBarBinding built in
    // bind.
    this.card = toolbar;
    this.tabLayout = tabLayout;
    this.fragmentViewPager = fragmentViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMirroringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMirroringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Attaches only when a parent exists, so a null parent yields a detached root.
    return inflate(inflater, parent, parent != null);
  }

  @NonNull
  public static ActivityMirroringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // that parent, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_mirroring, parent, false);
    // A caller passing true must also pass a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMirroringBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      HeaderBarBinding toolbar = HeaderBarBinding.bind(toolbarView);
      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.fragmentViewPager;
      ViewPager2 fragmentViewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (fragmentViewPager == null) {
        break missingId;
      }
      // Example: if the pager is absent, toolbar and tabLayout were already found and id is left
      // at R.id.fragmentViewPager for the message.
      return new ActivityMirroringBinding((ConstraintLayout) rootView, toolbar, tabLayout, fragmentViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
