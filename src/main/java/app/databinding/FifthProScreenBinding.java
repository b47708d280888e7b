/*
 * Binds the fifth_pro_screen layout: a back button, heading and benefit texts, three plan cards
 * with their price texts, a button row with a continue button, and the terms and privacy texts.
 * bind checks nineteen required ids in layout order. It either builds the binding from them or
 * throws, naming the first id not found. The constructor also fills five extra fields. Four of
 * them are second names for views already held; trailYearlyPrice is searched for from the root at
 * that moment. inflate hands its work to FifthProScreenBindingInflater.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.example.screenmirroring.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import viewbinding.ViewBinding;

/**
 * Binding for R.layout.fifth_pro_screen.
 */
public final class FifthProScreenBinding implements ViewBinding {
  /**
   * Private, unlike the child fields; callers reach the root through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatImageView appCompatImageView16;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView benefitsText;

  @NonNull
  public final TextView premiumInstructionText1;

  @NonNull
  public final TextView premiumInstructionText2;

  @NonNull
  public final TextView premiumInstructionText3;

  @NonNull
  public final TextView premiumInstructionText31;

  @NonNull
  public final TextView plansPricingText;

  @NonNull
  public final MaterialCardView weeklyPlanCard;

  @NonNull
  public final TextView weeklyPriceText;

  @NonNull
  public final MaterialCardView yearlyPlanCard;

  @NonNull
  public final TextView yearlyPriceText;

  @NonNull
  public final MaterialCardView lifetimePlanCard;

  @NonNull
  public final TextView lifetimePriceText;

  @NonNull
  public final ConstraintLayout btnsLayout;

  @NonNull
  public final MaterialButton continueBtn;

  @NonNull
  public final TextView termsAndConditionTv;

  @NonNull
  public final TextView privacyPolicyTv;

  // The plan cards and the call-to-action under the names the plan-card handlers use.
  @NonNull
  public final MaterialCardView monthlyCard;
  @NonNull
  public final MaterialCardView yearlyCard;
  @NonNull
  public final MaterialCardView lifetimeCard;
  @NonNull
  public final TextView ctaText;
  // The trial price line, shown only while the yearly plan is chosen.
  @NonNull
  public final TextView trailYearlyPrice;

  /**
   * Private, so within this class only bind creates instances. It takes the root plus each
   * looked-up view in bind's lookup order.
   */
  private FifthProScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backBtn,
      @NonNull AppCompatImageView appCompatImageView16,
      @NonNull TextView label,
      @NonNull TextView benefitsText,
      @NonNull TextView premiumInstructionText1,
      @NonNull TextView premiumInstructionText2,
      @NonNull TextView premiumInstructionText3,
      @NonNull TextView premiumInstructionText31,
      @NonNull TextView plansPricingText,
      @NonNull MaterialCardView weeklyPlanCard,
      @NonNull TextView weeklyPriceText,
      @NonNull MaterialCardView yearlyPlanCard,
      @NonNull TextView yearlyPriceText,
      @NonNull MaterialCardView lifetimePlanCard,
      @NonNull TextView lifetimePriceText,
      @NonNull ConstraintLayout btnsLayout,
      @NonNull MaterialButton continueBtn,
      @NonNull TextView termsAndConditionTv,
      @NonNull TextView privacyPolicyTv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.appCompatImageView16 = appCompatImageView16;
    this.label = label;
    this.benefitsText = benefitsText;
    this.premiumInstructionText1 = premiumInstructionText1;
    this.premiumInstructionText2 = premiumInstructionText2;
    this.premiumInstructionText3 = premiumInstructionText3;
    this.premiumInstructionText31 = premiumInstructionText31;
    this.plansPricingText = plansPricingText;
    this.weeklyPlanCard = weeklyPlanCard;
    this.weeklyPriceText = weeklyPriceText;
    this.yearlyPlanCard = yearlyPlanCard;
    this.yearlyPriceText = yearlyPriceText;
    this.lifetimePlanCard = lifetimePlanCard;
    this.lifetimePriceText = lifetimePriceText;
    this.btnsLayout = btnsLayout;
    this.continueBtn = continueBtn;
    this.termsAndConditionTv = termsAndConditionTv;
    this.privacyPolicyTv = privacyPolicyTv;
    // monthlyCard is not a separate view. It is the same card found under R.id.weeklyPlanCard, so
    // a change made through either name shows on that one card.
    this.monthlyCard = weeklyPlanCard;
    // yearlyCard and lifetimeCard likewise refer to the yearly and lifetime plan cards that bind
    // found.
    this.yearlyCard = yearlyPlanCard;
    this.lifetimeCard = lifetimePlanCard;
    // The continue button doubles as ctaText. A MaterialButton is a TextView, so this assignment
    // needs no cast.
    this.ctaText = continueBtn;
    // Unlike the other views, trailYearlyPrice is not among bind's required ids. findViewById
    // searches from the root, including the root itself, when the binding is built, and the field
    // holds whatever that search returns for R.id.trailYearlyPrice.
    this.trailYearlyPrice = rootView.findViewById(R.id.trailYearlyPrice);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FifthProScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates inflation to the FifthProScreenBindingInflater object and returns the binding it
    // produces. No parent can be supplied through this entry point.
    return app.premium.FifthProScreenBindingInflater.INSTANCE.invoke(inflater);
  }

  @NonNull
  public static FifthProScreenBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so a break leaves the first missing one for the
    // message below. With backBtn through plansPricingText present and weeklyPlanCard absent, the
    // exception names weeklyPlanCard, and no later id is checked.
    int id;
    missingId: {
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and returns null when nothing matches.
      id = R.id.backBtn;
      // The cast runs before the null check. A view of a different class under this id therefore
      // throws ClassCastException rather than the missing-id error.
      AppCompatImageView backBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }
      id = R.id.appCompatImageView16;
      AppCompatImageView appCompatImageView16 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView16 == null) {
        break missingId;
      }
      id = R.id.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      id = R.id.benefitsText;
      TextView benefitsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (benefitsText == null) {
        break missingId;
      }
      id = R.id.premiumInstructionText1;
      TextView premiumInstructionText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (premiumInstructionText1 == null) {
        break missingId;
      }
      id = R.id.premiumInstructionText2;
      TextView premiumInstructionText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (premiumInstructionText2 == null) {
        break missingId;
      }
      id = R.id.premiumInstructionText3;
      TextView premiumInstructionText3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (premiumInstructionText3 == null) {
        break missingId;
      }
      id = R.id.premiumInstructionText31;
      TextView premiumInstructionText31 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (premiumInstructionText31 == null) {
        break missingId;
      }
      id = R.id.plansPricingText;
      TextView plansPricingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (plansPricingText == null) {
        break missingId;
      }
      id = R.id.weeklyPlanCard;
      MaterialCardView weeklyPlanCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (weeklyPlanCard == null) {
        break missingId;
      }
      id = R.id.weeklyPriceText;
      TextView weeklyPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (weeklyPriceText == null) {
        break missingId;
      }
      id = R.id.yearlyPlanCard;
      MaterialCardView yearlyPlanCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (yearlyPlanCard == null) {
        break missingId;
      }
      id = R.id.yearlyPriceText;
      TextView yearlyPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yearlyPriceText == null) {
        break missingId;
      }
      id = R.id.lifetimePlanCard;
      MaterialCardView lifetimePlanCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (lifetimePlanCard == null) {
        break missingId;
      }
      id = R.id.lifetimePriceText;
      TextView lifetimePriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lifetimePriceText == null) {
        break missingId;
      }
      id = R.id.btnsLayout;
      ConstraintLayout btnsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnsLayout == null) {
        break missingId;
      }
      id = R.id.continueBtn;
      MaterialButton continueBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }
      id = R.id.termsAndConditionTv;
      TextView termsAndConditionTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionTv == null) {
        break missingId;
      }
      id = R.id.privacyPolicyTv;
      TextView privacyPolicyTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTv == null) {
        break missingId;
      }
      // The root itself must be a ConstraintLayout for this cast. The nineteen found views go to
      // the constructor in the order they were looked up.
      return new FifthProScreenBinding((ConstraintLayout) rootView, backBtn, appCompatImageView16, label, benefitsText, premiumInstructionText1, premiumInstructionText2, premiumInstructionText3, premiumInstructionText31, plansPricingText, weeklyPlanCard, weeklyPriceText, yearlyPlanCard, yearlyPriceText, lifetimePlanCard, lifetimePriceText, btnsLayout, continueBtn, termsAndConditionTv, privacyPolicyTv);
    }
    // getResourceName gives the full package:type/entry name, which is appended to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
