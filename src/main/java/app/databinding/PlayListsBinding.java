/*
 * Typed references to the playlist screen: an empty view, the list, back and add buttons, a
 * loading view, and an ad area whose included large native ad is wrapped in NativeAdLargeBinding.
 * inflate creates the layout detached. bind finds the eight children in order, binding the
 * included ad last, and builds the instance. Any missing id, in this layout or inside the included
 * ad, ends in a NullPointerException that names it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.example.screenmirroring.R;
import com.google.android.material.card.MaterialCardView;
import viewbinding.ViewBinding;

/**
 * Binding for R.layout.play_lists.
 */
public final class PlayListsBinding implements ViewBinding {
  /**
   * The top view, cast in bind; getRoot returns it to reach the whole layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * emptyView, recyclerView and loadingView are independent references; whatever decides which one
   * is shown lives with the caller.
   */
  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView addButton;

  @NonNull
  public final ConstraintLayout loadingView;

  /**
   * adLayout, adCard and nativeAdBinding are separate references, each found by its own id.
   */
  @NonNull
  public final ConstraintLayout adLayout;

  @NonNull
  public final MaterialCardView adCard;

  @NonNull
  public final NativeAdLargeBinding nativeAdBinding;

  /**
   * Private; bind is the only caller.
   */
  private PlayListsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyView,
      @NonNull RecyclerView recyclerView,
      @NonNull AppCompatImageView backButton,
      @NonNull AppCompatImageView addButton,
      @NonNull ConstraintLayout loadingView,
      @NonNull ConstraintLayout adLayout,
      @NonNull MaterialCardView adCard,
      @NonNull NativeAdLargeBinding nativeAdBinding) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.backButton = backButton;
    this.addButton = addButton;
    this.loadingView = loadingView;
    this.adLayout = adLayout;
    this.adCard = adCard;
    this.nativeAdBinding = nativeAdBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayListsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; the caller attaches getRoot().
    return bind(inflater.inflate(R.layout.play_lists, null, false));
  }

  @NonNull
  public static PlayListsBinding bind(@NonNull View rootView) {
    // Tracks the id under test, so the message after the block names the view that failed.
    int id;
    missingId: {
      id = R.id.emptyView;
      ConstraintLayout emptyView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.backButton;
      AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.addButton;
      AppCompatImageView addButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }
      id = R.id.loadingView;
      ConstraintLayout loadingView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      id = R.id.adLayout;
      ConstraintLayout adLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      id = R.id.adCard;
      MaterialCardView adCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (adCard == null) {
        break missingId;
      }
      id = R.id.nativeAdBinding;
      // Looked up as a plain View because NativeAdLargeBinding.bind checks the include's root type
      // instead.
      View nativeAdBindingView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdBindingView == null) {
        break missingId;
      }
      // A failure inside the include throws from NativeAdLargeBinding.bind with that layout's
      // missing id, not through this method's message below.
      NativeAdLargeBinding nativeAdBinding = NativeAdLargeBinding.bind(nativeAdBindingView);
      return new PlayListsBinding((ConstraintLayout) rootView, emptyView, recyclerView, backButton, addButton, loadingView, adLayout, adCard, nativeAdBinding);
    }
    // Reached only through break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
