/*
 * Inflates the language screen and binds its card, nested item row, list, native-ad block and
 * footer. inflate checks five ids in a fixed order, then builds nested bindings from the item and
 * native_ad views. A missing child inside the item row therefore surfaces as
 * CardItemBinding.bind's own exception, not this one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import com.example.screenmirroring.R;
import viewbinding.ViewBinding;

public final class CardListScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CardItemBinding itemBinding;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final NativeAdBinding headerBinding;

  @NonNull
  public final RecyclerView recyclerView;

  public CardListScreenBinding(@NonNull ConstraintLayout root, @NonNull MaterialCardView card,
      @NonNull CardItemBinding itemBinding, @NonNull RecyclerView recyclerView,
      @NonNull NativeAdBinding headerBinding, @NonNull ConstraintLayout footer) {
    this.root = root;
    this.card = card;
    this.itemBinding = itemBinding;
    this.recyclerView = recyclerView;
    this.headerBinding = headerBinding;
    this.footer = footer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /** The language screen's layout (R.layout.activity_language). */
  @NonNull
  public static CardListScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and attachToRoot false, so the caller must attach the
    // returned root, and the root's own layout_ attributes are not turned into layout params here.
    View root = inflater.inflate(R.layout.activity_language, null, false);
    // id is updated before each findViewById, so the message at the end names the first id that
    // returned null.
    int id = R.id.card;
    MaterialCardView card = root.findViewById(id);
    if (card != null) {
      id = R.id.item;
      View item = root.findViewById(id);
      if (item != null) {
        id = R.id.languageRecyclerView;
        RecyclerView recyclerView = root.findViewById(id);
        if (recyclerView != null) {
          id = R.id.native_ad;
          View nativeAd = root.findViewById(id);
          if (nativeAd != null) {
            id = R.id.native_large_ad;
            ConstraintLayout footer = root.findViewById(id);
            if (footer != null) {
              // The cast requires activity_language to have a ConstraintLayout root; any other
              // root type throws ClassCastException.
              return new CardListScreenBinding((ConstraintLayout) root, card,
                  CardItemBinding.bind(item), recyclerView, NativeAdBinding.bind(nativeAd), footer);
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(root.getResources().getResourceName(id)));
  }
}
