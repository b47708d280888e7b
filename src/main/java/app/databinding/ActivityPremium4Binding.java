/*
 * Binds the premium layout. inflate creates the view tree and passes its root to bind, which
 * searches for twenty-three required children by id, one after another, and hands them to the
 * private constructor in the same order. The views are plan cards and their inner containers,
 * price and per-week texts, a renewal text, a trial checkbox and switch, a continue button and two
 * link texts. Every field is final and set once, so the binding is only a set of references and
 * keeps no selection or price state. The first absent id ends the search with a
 * NullPointerException that names it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.example.screenmirroring.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import viewbinding.ViewBinding;

/**
 * Binding for R.layout.activity_premium4.
 */
public final class ActivityPremium4Binding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the object that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  /**
   * The four plan cards are separate lookups from lifetimeCardView below. lifetimeCard and
   * lifetimeCardView share a type, so only their ids keep them apart.
   */
  @NonNull
  public final MaterialCardView weeklyCard;

  @NonNull
  public final MaterialCardView yearlyCard;

  @NonNull
  public final MaterialCardView monthlyCard;

  @NonNull
  public final MaterialCardView lifetimeCard;

  /**
   * yearlyView, annualTrailView and monthlyBasicView are ConstraintLayouts. If the layout uses
   * another container type for any of them, the cast in bind fails.
   */
  @NonNull
  public final ConstraintLayout yearlyView;

  @NonNull
  public final ConstraintLayout annualTrailView;

  @NonNull
  public final ConstraintLayout monthlyBasicView;

  @NonNull
  public final MaterialCardView lifetimeCardView;

  /**
   * Seven price and per-week TextViews follow, then renewsAtTv. Because they share one type, the
   * casts in bind cannot tell two of them apart; only their ids do.
   */
  @NonNull
  public final TextView lifetimePriceTv;

  @NonNull
  public final TextView monthlyPriceTv;

  @NonNull
  public final TextView yearlyPriceTv;

  @NonNull
  public final TextView annualTrialPriceTv;

  @NonNull
  public final TextView annualTrialPerWeekTv;

  @NonNull
  public final TextView lifetimePerWeekTv;

  @NonNull
  public final TextView monthlyPerWeekTv;

  @NonNull
  public final TextView renewsAtTv;

  /**
   * The checkbox and the switch have separate ids, and bind requires both to exist.
   */
  @NonNull
  public final CheckBox trialCheckBox;

  @NonNull
  public final SwitchCompat trialSwitch;

  @NonNull
  public final MaterialButton continueBtn;

  @NonNull
  public final TextView ctaText;

  @NonNull
  public final TextView termsAndConditions;

  @NonNull
  public final TextView privacyPolicy;

  /**
   * Takes twenty-three view parameters after the root, positionally. The argument list in bind
   * must keep exactly this order, or views of the same type land in the wrong fields.
   */
  private ActivityPremium4Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backBtn,
      @NonNull MaterialCardView weeklyCard,
      @NonNull MaterialCardView yearlyCard,
      @NonNull MaterialCardView monthlyCard,
      @NonNull MaterialCardView lifetimeCard,
      @NonNull ConstraintLayout yearlyView,
      @NonNull ConstraintLayout annualTrailView,
      @NonNull ConstraintLayout monthlyBasicView,
      @NonNull MaterialCardView lifetimeCardView,
      @NonNull TextView lifetimePriceTv,
      @NonNull TextView monthlyPriceTv,
      @NonNull TextView yearlyPriceTv,
      @NonNull TextView annualTrialPriceTv,
      @NonNull TextView annualTrialPerWeekTv,
      @NonNull TextView lifetimePerWeekTv,
      @NonNull TextView monthlyPerWeekTv,
      @NonNull TextView renewsAtTv,
      @NonNull CheckBox trialCheckBox,
      @NonNull SwitchCompat trialSwitch,
      @NonNull MaterialButton continueBtn,
      @NonNull TextView ctaText,
      @NonNull TextView termsAndConditions,
      @NonNull TextView privacyPolicy) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.weeklyCard = weeklyCard;
    this.yearlyCard = yearlyCard;
    this.monthlyCard = monthlyCard;
    this.lifetimeCard = lifetimeCard;
    this.yearlyView = yearlyView;
    this.annualTrailView = annualTrailView;
    this.monthlyBasicView = monthlyBasicView;
    this.lifetimeCardView = lifetimeCardView;
    this.lifetimePriceTv = lifetimePriceTv;
    this.monthlyPriceTv = monthlyPriceTv;
    this.yearlyPriceTv = yearlyPriceTv;
    this.annualTrialPriceTv = annualTrialPriceTv;
    this.annualTrialPerWeekTv = annualTrialPerWeekTv;
    this.lifetimePerWeekTv = lifetimePerWeekTv;
    this.monthlyPerWeekTv = monthlyPerWeekTv;
    this.renewsAtTv = renewsAtTv;
    this.trialCheckBox = trialCheckBox;
    this.trialSwitch = trialSwitch;
    this.continueBtn = continueBtn;
    this.ctaText = ctaText;
    this.termsAndConditions = termsAndConditions;
    this.privacyPolicy = privacyPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremium4Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root comes back detached and has no layout params derived from a
    // parent; the caller attaches it.
    return bind(inflater.inflate(R.layout.activity_premium4, null, false));
  }

  @NonNull
  public static ActivityPremium4Binding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves the failing id for the message, and
    // later ids are never looked up.
    missingId: {
      id = R.id.backBtn;
      AppCompatImageView backBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }
      id = R.id.weeklyCard;
      MaterialCardView weeklyCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (weeklyCard == null) {
        break missingId;
      }
      id = R.id.yearlyCard;
      MaterialCardView yearlyCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (yearlyCard == null) {
        break missingId;
      }
      id = R.id.monthlyCard;
      MaterialCardView monthlyCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (monthlyCard == null) {
        break missingId;
      }
      id = R.id.lifetimeCard;
      MaterialCardView lifetimeCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (lifetimeCard == null) {
        break missingId;
      }
      id = R.id.yearlyView;
      ConstraintLayout yearlyView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (yearlyView == null) {
        break missingId;
      }
      id = R.id.annualTrailView;
      ConstraintLayout annualTrailView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (annualTrailView == null) {
        break missingId;
      }
      id = R.id.monthlyBasicView;
      ConstraintLayout monthlyBasicView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (monthlyBasicView == null) {
        break missingId;
      }
      id = R.id.lifetimeCardView;
      MaterialCardView lifetimeCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (lifetimeCardView == null) {
        break missingId;
      }
      id = R.id.lifetimePriceTv;
      TextView lifetimePriceTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lifetimePriceTv == null) {
        break missingId;
      }
      id = R.id.monthlyPriceTv;
      TextView monthlyPriceTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (monthlyPriceTv == null) {
        break missingId;
      }
      id = R.id.yearlyPriceTv;
      TextView yearlyPriceTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yearlyPriceTv == null) {
        break missingId;
      }
      id = R.id.annualTrialPriceTv;
      TextView annualTrialPriceTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (annualTrialPriceTv == null) {
        break missingId;
      }
      id = R.id.annualTrialPerWeekTv;
      TextView annualTrialPerWeekTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (annualTrialPerWeekTv == null) {
        break missingId;
      }
      id = R.id.lifetimePerWeekTv;
      TextView lifetimePerWeekTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lifetimePerWeekTv == null) {
        break missingId;
      }
      id = R.id.monthlyPerWeekTv;
      TextView monthlyPerWeekTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (monthlyPerWeekTv == null) {
        break missingId;
      }
      id = R.id.renewsAtTv;
      TextView renewsAtTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (renewsAtTv == null) {
        break missingId;
      }
      id = R.id.trialCheckBox;
      CheckBox trialCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (trialCheckBox == null) {
        break missingId;
      }
      id = R.id.trialSwitch;
      // If a view exists under this id but is not a SwitchCompat, the cast throws
      // ClassCastException instead of the missing-view exception.
      SwitchCompat trialSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (trialSwitch == null) {
        break missingId;
      }
      id = R.id.continueBtn;
      MaterialButton continueBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }
      id = R.id.ctaText;
      TextView ctaText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ctaText == null) {
        break missingId;
      }
      id = R.id.termsAndConditions;
      TextView termsAndConditions = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }
      id = R.id.privacyPolicy;
      TextView privacyPolicy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }
      // The argument order matches the constructor's parameter list one for one.
      return new ActivityPremium4Binding((ConstraintLayout) rootView, backBtn, weeklyCard, yearlyCard, monthlyCard, lifetimeCard, yearlyView, annualTrailView, monthlyBasicView, lifetimeCardView, lifetimePriceTv, monthlyPriceTv, yearlyPriceTv, annualTrialPriceTv, annualTrialPerWeekTv, lifetimePerWeekTv, monthlyPerWeekTv, renewsAtTv, trialCheckBox, trialSwitch, continueBtn, ctaText, termsAndConditions, privacyPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if trialSwitch is absent, the eighteen earlier lookups succeed, id is
    // R.id.trialSwitch, and the exception names that resource. continueBtn and the three texts
    // after it are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
