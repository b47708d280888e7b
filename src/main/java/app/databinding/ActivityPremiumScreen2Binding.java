/*
 * Ties the views of the activity_premium_screen2 layout to typed fields, so a screen can reach
 * them without doing its own lookups. inflate builds the view tree with no parent and hands its
 * root to bind. bind looks up seven views by id, throws on the first one it cannot find, and
 * passes the seven to the private constructor. The constructor then finds four more views under
 * the root with findViewById, and bind never checks those four.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.example.screenmirroring.R;
import com.google.android.material.button.MaterialButton;
import viewbinding.ViewBinding;

/**
 * Binding for R.layout.activity_premium_screen2.
 */
public final class ActivityPremiumScreen2Binding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; it is kept private and reached through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView monthlyPriceText;

  @NonNull
  public final TextView yearlyPriceText;

  @NonNull
  public final TextView lifetimeText;

  @NonNull
  public final MaterialButton yearlyButton;

  @NonNull
  public final MaterialCardView monthlyCard;

  @NonNull
  public final MaterialCardView lifeTimeCard;

  @NonNull
  public final TextView termsAndConditionTv;

  @NonNull
  public final TextView privacyPolicyTv;

  /**
   * Private, so instances come only from bind, which has already checked each of the seven view
   * arguments for null; the constructor itself checks none of them.
   */
  private ActivityPremiumScreen2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backBtn,
      @NonNull AppCompatImageView closeButton,
      @NonNull TextView descriptionText,
      @NonNull TextView monthlyPriceText,
      @NonNull TextView yearlyPriceText,
      @NonNull TextView lifetimeText,
      @NonNull MaterialButton yearlyButton) {
    // These four are looked up here rather than in bind; findViewById returns null for an id with
    // no matching view, and nothing here throws in that case.
    this.privacyPolicyTv = rootView.findViewById(R.id.privacyPolicyTv);
    this.termsAndConditionTv = rootView.findViewById(R.id.termsAndConditionTv);
    this.lifeTimeCard = rootView.findViewById(R.id.lifeTimeCard);
    this.monthlyCard = rootView.findViewById(R.id.monthlyCard);
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.closeButton = closeButton;
    this.descriptionText = descriptionText;
    this.monthlyPriceText = monthlyPriceText;
    this.yearlyPriceText = yearlyPriceText;
    this.lifetimeText = lifetimeText;
    this.yearlyButton = yearlyButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was given to bind; when built through inflate, this is the top of
    // the inflated tree.
    return rootView;
  }

  @NonNull
  public static ActivityPremiumScreen2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false gives a detached tree whose root layout params are not
    // resolved against any parent, so the caller must add getRoot() to a window or container
    // itself.
    return bind(inflater.inflate(R.layout.activity_premium_screen2, null, false));
  }

  @NonNull
  public static ActivityPremiumScreen2Binding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id of the view that was
    // not found.
    int id;
    // Any break leaves this labeled block and falls through to the throw below; only a run in
    // which all seven lookups succeed reaches the return.
    missingId: {
      // Lookups run in this fixed order and search below the root, so when several views are
      // absent the error names the first: with backBtn found and closeButton absent, id is
      // R.id.closeButton when the block is left.
      id = R.id.backBtn;
      AppCompatImageView backBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }
      id = R.id.closeButton;
      AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.descriptionText;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }
      id = R.id.monthlyPriceText;
      TextView monthlyPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (monthlyPriceText == null) {
        break missingId;
      }
      id = R.id.yearlyPriceText;
      TextView yearlyPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yearlyPriceText == null) {
        break missingId;
      }
      id = R.id.lifetimeText;
      TextView lifetimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lifetimeText == null) {
        break missingId;
      }
      id = R.id.yearlyButton;
      MaterialButton yearlyButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (yearlyButton == null) {
        break missingId;
      }
      // Casting the root throws ClassCastException if the layout's top view is not a
      // ConstraintLayout; each cast above does the same for a found view of another type.
      return new ActivityPremiumScreen2Binding((ConstraintLayout) rootView, backBtn, closeButton, descriptionText, monthlyPriceText, yearlyPriceText, lifetimeText, yearlyButton);
    }
    // getResourceName turns the int id into its full package:id/name form, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding exists, so no partly bound object is returned; the message is the
    // fixed prefix followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
