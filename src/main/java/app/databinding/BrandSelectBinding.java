/*
 * Gives typed access to the views of the brand_select layout. The three inflate overloads all end
 * in the three-argument one, which inflates the layout, attaches it to a parent if asked, and
 * hands the root to bind. bind looks up ten required views in a fixed order. If any is absent it
 * throws a NullPointerException naming it. The private constructor then stores them and also looks
 * up the optional status line, so every field is set once and never changes.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.example.screenmirroring.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import viewbinding.ViewBinding;

/**
 * Binding for R.layout.brand_select.
 */
public final class BrandSelectBinding implements ViewBinding {
  /**
   * getRoot returns this view, and bind casts the given view to it. A root of another type fails
   * with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView selectedText;

  @NonNull
  public final AppCompatImageView listArrowIv;

  @NonNull
  public final MaterialCardView tvRvCard;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final AppCompatImageView previewImage;

  @NonNull
  public final AppCompatImageView playPauseIv;

  @NonNull
  public final RecyclerView thumbnailsRv;

  @NonNull
  public final MaterialButton startBtn;

  // The connection status line; null in a layout without one.
  @Nullable
  public final TextView statusText;

  private BrandSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView,
      @NonNull TextView selectedText,
      @NonNull AppCompatImageView listArrowIv,
      @NonNull MaterialCardView tvRvCard,
      @NonNull RecyclerView recyclerView,
      @NonNull AppCompatSpinner spinner,
      @NonNull AppCompatImageView previewImage,
      @NonNull AppCompatImageView playPauseIv,
      @NonNull RecyclerView thumbnailsRv,
      @NonNull MaterialButton startBtn) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.selectedText = selectedText;
    this.listArrowIv = listArrowIv;
    this.tvRvCard = tvRvCard;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
    this.previewImage = previewImage;
    this.playPauseIv = playPauseIv;
    this.thumbnailsRv = thumbnailsRv;
    this.startBtn = startBtn;
    // findViewById searches the root and all its descendants and returns null when no view has
    // that id, so layouts without the status line still bind.
    this.statusText = rootView.findViewById(R.id.statusText);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, so the
    // caller must place the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Attaches exactly when a parent is given; inflate(inflater, null) behaves like the
    // one-argument form.
    return inflate(inflater, parent, parent != null);
  }

  @NonNull
  public static BrandSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated unattached so this method decides on attaching itself. The
    // parent is still passed so the root gets layout params that suit it. A caller passing true
    // must supply a non-null parent.
    View root = inflater.inflate(R.layout.brand_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandSelectBinding bind(@NonNull View rootView) {
    // Holds the id of the view being checked, so after a break it names the one that was not
    // found.
    int id;
    // Any break leaves this labeled block, skips the return and falls through to the exception
    // below.
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }
      id = R.id.selectedText;
      TextView selectedText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectedText == null) {
        break missingId;
      }
      id = R.id.listArrowIv;
      AppCompatImageView listArrowIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (listArrowIv == null) {
        break missingId;
      }
      id = R.id.tvRvCard;
      MaterialCardView tvRvCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (tvRvCard == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.spinner;
      AppCompatSpinner spinner = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }
      id = R.id.previewImage;
      AppCompatImageView previewImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }
      id = R.id.playPauseIv;
      AppCompatImageView playPauseIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (playPauseIv == null) {
        break missingId;
      }
      id = R.id.thumbnailsRv;
      RecyclerView thumbnailsRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnailsRv == null) {
        break missingId;
      }
      id = R.id.startBtn;
      MaterialButton startBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }
      // Reached only when all ten lookups succeeded. The first absent view in the order above is
      // the one reported; for example, if both spinner and startBtn are absent, the message names
      // spinner.
      return new BrandSelectBinding((ConstraintLayout) rootView, cardView, selectedText, listArrowIv, tvRvCard, recyclerView, spinner, previewImage, playPauseIv, thumbnailsRv, startBtn);
    }
    // getResourceName turns the int id into its full name of the form package:id/name, which makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
