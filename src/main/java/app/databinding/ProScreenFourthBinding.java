/*
 * Holds the views of a screen with plan cards, price texts, a switch, a continue button and text
 * links. The constructor stores the nineteen views it is given. It then finds eleven more itself
 * with findViewById on rootView. Finally it copies four of the given views into alias fields.
 * getRoot returns the stored root.
 */
package app.databinding;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.example.screenmirroring.R;
import com.google.android.material.card.MaterialCardView;
import viewbinding.ViewBinding;

/**
 * Binding built by ProScreenFourthBindingInflater.kt, which does the lookups; this class holds what it passes.
 */
public final class ProScreenFourthBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final MaterialCardView annualTrailView;
  @NonNull
  public final TextView btnContinue;
  @NonNull
  public final AppCompatImageView floatingSlider;
  @NonNull
  public final ConstraintLayout materialToolbar3;
  @NonNull
  public final TextView planPriceText;
  @NonNull
  public final TextView firstPlanText;
  @NonNull
  public final MaterialCardView firstPlanCard;
  @NonNull
  public final TextView secondPlanText;
  @NonNull
  public final MaterialCardView secondPlanCard;
  @NonNull
  public final TextView infoText;
  @NonNull
  public final TextView infoSubText;
  @NonNull
  public final TextView detailText;
  @NonNull
  public final TextView noteText;
  @NonNull
  public final TextView captionText;
  /**
   * sResume is the switch view; trialSwitch below refers to the same object.
   */
  @NonNull
  public final SwitchCompat sResume;
  @NonNull
  public final TextView yearlyText;
  @NonNull
  public final MaterialCardView yearlyView;

  // The screen's other controls, found by id in the same layout.
  @NonNull
  public final AppCompatImageView backBtn;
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
  @NonNull
  public final TextView termsAndConditions;
  @NonNull
  public final TextView privacyPolicy;

  // The screen's names for the two plan cards, the trial switch and the continue button.
  @NonNull
  public final MaterialCardView monthlyBasicView;
  @NonNull
  public final MaterialCardView lifetimeCardView;
  @NonNull
  public final SwitchCompat trialSwitch;
  @NonNull
  public final TextView continueBtn;

  /**
   * rootView must already contain the eleven ids looked up below. findViewById searches rootView's
   * whole subtree and yields null for any id not present there.
   */
  public ProScreenFourthBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText,
      @NonNull MaterialCardView annualTrailView,
      @NonNull TextView btnContinue,
      @NonNull AppCompatImageView floatingSlider,
      @NonNull ConstraintLayout materialToolbar3,
      @NonNull TextView planPriceText,
      @NonNull TextView firstPlanText,
      @NonNull MaterialCardView firstPlanCard,
      @NonNull TextView secondPlanText,
      @NonNull MaterialCardView secondPlanCard,
      @NonNull TextView infoText,
      @NonNull TextView infoSubText,
      @NonNull TextView detailText,
      @NonNull TextView noteText,
      @NonNull TextView captionText,
      @NonNull SwitchCompat sResume,
      @NonNull TextView yearlyText,
      @NonNull MaterialCardView yearlyView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.annualTrailView = annualTrailView;
    this.btnContinue = btnContinue;
    this.floatingSlider = floatingSlider;
    this.materialToolbar3 = materialToolbar3;
    this.planPriceText = planPriceText;
    this.firstPlanText = firstPlanText;
    this.firstPlanCard = firstPlanCard;
    this.secondPlanText = secondPlanText;
    this.secondPlanCard = secondPlanCard;
    this.infoText = infoText;
    this.infoSubText = infoSubText;
    this.detailText = detailText;
    this.noteText = noteText;
    this.captionText = captionText;
    this.sResume = sResume;
    this.yearlyText = yearlyText;
    this.yearlyView = yearlyView;
    // findViewById's generic return is cast to each field's type on assignment, so a view of
    // another class under that id throws ClassCastException here, and an absent id stores null.
    this.backBtn = rootView.findViewById(R.id.backBtn);
    this.lifetimePriceTv = rootView.findViewById(R.id.lifetimePriceTv);
    this.monthlyPriceTv = rootView.findViewById(R.id.monthlyPriceTv);
    this.yearlyPriceTv = rootView.findViewById(R.id.yearlyPriceTv);
    this.annualTrialPriceTv = rootView.findViewById(R.id.annualTrialPriceTv);
    this.annualTrialPerWeekTv = rootView.findViewById(R.id.annualTrialPerWeekTv);
    this.lifetimePerWeekTv = rootView.findViewById(R.id.lifetimePerWeekTv);
    this.monthlyPerWeekTv = rootView.findViewById(R.id.monthlyPerWeekTv);
    this.renewsAtTv = rootView.findViewById(R.id.renewsAtTv);
    this.termsAndConditions = rootView.findViewById(R.id.termsAndConditions);
    this.privacyPolicy = rootView.findViewById(R.id.privacyPolicy);
    // The aliases copy parameters, not lookups: monthlyBasicView is firstPlanCard,
    // lifetimeCardView is secondPlanCard, trialSwitch is sResume and continueBtn is btnContinue.
    this.monthlyBasicView = firstPlanCard;
    this.lifetimeCardView = secondPlanCard;
    this.trialSwitch = sResume;
    this.continueBtn = btnContinue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
