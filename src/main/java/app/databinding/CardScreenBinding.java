/*
 * Exposes the image viewer's views under card-screen names. inflate has ImageViewerInflater build
 * the viewer's own binding, then copies ten of its members into this one and renames them. No
 * lookups or null checks happen in this file, so the views this binding holds are whatever that
 * inflater returned.
 */
package app.databinding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import android.view.LayoutInflater;
import app.gallery.ImageViewerInflater;
import viewbinding.ViewBinding;

public final class CardScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final NativeAdBinding headerBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final CardItemBinding itemBinding;

  @NonNull
  public final MaterialCardView card;

  /**
   * Argument order is root, card, badge, item binding, progress, title, list, header binding,
   * icon, footer, which differs from the field order.
   */
  public CardScreenBinding(@NonNull ConstraintLayout root, @NonNull MaterialCardView card,
      @NonNull AppCompatImageView badge, @NonNull CardItemBinding itemBinding,
      @NonNull ProgressBar progress, @NonNull TextView title,
      @NonNull RecyclerView recyclerView, @NonNull NativeAdBinding headerBinding,
      @NonNull AppCompatImageView icon, @NonNull ConstraintLayout footer) {
    this.root = root;
    this.badge = badge;
    this.footer = footer;
    this.icon = icon;
    this.headerBinding = headerBinding;
    this.recyclerView = recyclerView;
    this.title = title;
    this.progress = progress;
    this.itemBinding = itemBinding;
    this.card = card;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /** The image viewer's layout, looked up by ImageViewerInflater. */
  @NonNull
  public static CardScreenBinding inflate(@NonNull LayoutInflater inflater) {
    ActivityImageViewerBinding b = ImageViewerInflater.INSTANCE.invoke(inflater);
    // Mapping: backImage becomes badge, headerBinding becomes itemBinding, loadingBar becomes
    // progress, messages becomes title, nativeAdBinding becomes headerBinding, shareImage becomes
    // icon, and smallToLargeContainer becomes footer.
    return new CardScreenBinding(b.rootView, b.cardView, b.backImage, b.headerBinding, b.loadingBar,
        b.messages, b.recyclerView, b.nativeAdBinding, b.shareImage, b.smallToLargeContainer);
  }
}
