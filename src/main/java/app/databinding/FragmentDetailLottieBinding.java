/*
 * Carries the same nine views, with the same types and order, as FragmentDetailBinding: a
 * NestedScrollView root, a frame and a linear layout, a list, a graph view and four text views.
 * Nothing is looked up here. The constructor keeps the references, and getRoot hands back the
 * scroll view.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import viewbinding.ViewBinding;

/**
 * Binding built by FragmentViewBinder.kt, which does the lookups; this class holds what it passes.
 */
public final class FragmentDetailLottieBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;
  @NonNull
  public final FrameLayout frameLayout;
  @NonNull
  public final LinearLayout linearLayout;
  @NonNull
  public final RecyclerView recyclerView;
  /**
   * Only a View type is promised, so any more specific API needs a cast.
   */
  @NonNull
  public final View trafficGraph;
  @NonNull
  public final AppCompatTextView primaryText;
  @NonNull
  public final AppCompatTextView secondaryText;
  @NonNull
  public final TextView labelText;
  @NonNull
  public final AppCompatTextView valueText;

  /**
   * Stores its nine arguments as given. No lookups, casts or checks happen here, so a wrong view
   * passed in is kept as is.
   */
  public FragmentDetailLottieBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView recyclerView,
      @NonNull View trafficGraph,
      @NonNull AppCompatTextView primaryText,
      @NonNull AppCompatTextView secondaryText,
      @NonNull TextView labelText,
      @NonNull AppCompatTextView valueText) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.trafficGraph = trafficGraph;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
