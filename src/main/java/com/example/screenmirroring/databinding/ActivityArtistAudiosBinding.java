package com.example.screenmirroring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import app.databinding.NativeAdLargeBinding;
import app.databinding.ToolbarBinding;
import com.example.screenmirroring.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import viewbinding.ViewBinding;

/**
 * Binding for R.layout.activity_artist_audios.
 */
public final class ActivityArtistAudiosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final NativeAdLargeBinding headerBinding;

  @NonNull
  public final ShimmerFrameLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView emptyImage;

  private ActivityArtistAudiosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding toolbarBinding,
      @NonNull MaterialCardView cardView,
      @NonNull NativeAdLargeBinding headerBinding,
      @NonNull ShimmerFrameLayout contentLayout,
      @NonNull RecyclerView recyclerView,
      @NonNull ProgressBar loadingBar,
      @NonNull TextView emptyText,
      @NonNull ImageView emptyImage) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.cardView = cardView;
    this.headerBinding = headerBinding;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.loadingBar = loadingBar;
    this.emptyText = emptyText;
    this.emptyImage = emptyImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArtistAudiosBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_artist_audios, null, false));
  }

  @NonNull
  public static ActivityArtistAudiosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbarBinding;
      View toolbarBindingView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBindingView == null) {
        break missingId;
      }
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarBindingView);
      id = R.id.cardView;
      MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }
      id = R.id.headerBinding;
      View headerBindingView = ViewBindings.findChildViewById(rootView, id);
      if (headerBindingView == null) {
        break missingId;
      }
      NativeAdLargeBinding headerBinding = NativeAdLargeBinding.bind(headerBindingView);
      id = R.id.contentLayout;
      ShimmerFrameLayout contentLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.loadingBar;
      ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }
      id = R.id.emptyText;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }
      id = R.id.emptyImage;
      ImageView emptyImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }
      return new ActivityArtistAudiosBinding((ConstraintLayout) rootView, toolbarBinding, cardView, headerBinding, contentLayout, recyclerView, loadingBar, emptyText, emptyImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
