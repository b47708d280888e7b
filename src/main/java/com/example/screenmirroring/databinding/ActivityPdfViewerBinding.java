package com.example.screenmirroring.databinding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.databinding.CardItemBinding;
import com.google.android.material.card.MaterialCardView;
import com.jaredrummler.materialspinner.MaterialSpinner;
import viewbinding.ViewBinding;

/**
 * Binding built by PdfViewerBindingInflater.kt, which does the lookups; this class holds what it passes.
 */
public final class ActivityPdfViewerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final CardItemBinding cardItem;
  @NonNull
  public final ProgressBar splashProgressBar;
  @NonNull
  public final TextView title;
  @NonNull
  public final MaterialSpinner pdfSpinner;
  @NonNull
  public final MaterialCardView screenMirrorButton;
  @NonNull
  public final FrameLayout premiumButton;

  public ActivityPdfViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardItemBinding cardItem,
      @NonNull ProgressBar splashProgressBar,
      @NonNull TextView title,
      @NonNull MaterialSpinner pdfSpinner,
      @NonNull MaterialCardView screenMirrorButton,
      @NonNull FrameLayout premiumButton) {
    this.rootView = rootView;
    this.cardItem = cardItem;
    this.splashProgressBar = splashProgressBar;
    this.title = title;
    this.pdfSpinner = pdfSpinner;
    this.screenMirrorButton = screenMirrorButton;
    this.premiumButton = premiumButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
