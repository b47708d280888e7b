package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.example.screenmirroring.R;
import com.google.android.material.card.MaterialCardView;
import viewbinding.ViewBinding;

/**
 * Binding for R.layout.detail_dropdown.
 */
public final class DetailDropdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView selectedText;

  @NonNull
  public final AppCompatImageView listArrowIv;

  @NonNull
  public final MaterialCardView tvRvCard;

  private DetailDropdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView selectedText,
      @NonNull AppCompatImageView listArrowIv,
      @NonNull MaterialCardView tvRvCard) {
    this.rootView = rootView;
    this.selectedText = selectedText;
    this.listArrowIv = listArrowIv;
    this.tvRvCard = tvRvCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.detail_dropdown, null, false));
  }

  @NonNull
  public static DetailDropdownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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
      return new DetailDropdownBinding((ConstraintLayout) rootView, selectedText, listArrowIv, tvRvCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
