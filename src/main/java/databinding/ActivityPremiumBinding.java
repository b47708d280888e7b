/*
 * Keeps the premium screen's views in two groups: fourteen stored exactly as passed, and eleven
 * more set inside the constructor. btnWeekly, btnMonthly and btnYearly are the same objects as
 * weeklyCard, monthlyCard and annualCard, so a listener or colour set through one name shows
 * through the other. The other eight come from findViewById, which returns null on a miss, so
 * unlike the first group they carry no @NonNull mark and callers must allow for null.
 */
package databinding;

import com.example.screenmirroring.R;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import viewbinding.ViewBinding;

/**
 * Binding built by PremiumBindingInflater.kt, which does the lookups; this class holds what it passes.
 */
public final class ActivityPremiumBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final MaterialCardView annualCard;
  @NonNull
  public final TextView btnPolicy;
  @NonNull
  public final AppCompatImageView btnVideo;
  @NonNull
  public final MaterialButton continueButton;
  @NonNull
  public final MaterialCardView monthlyCard;
  @NonNull
  public final MaterialTextView monthlyFreeTrialTv;
  @NonNull
  public final TextView monthlyPrice;
  @NonNull
  public final TextView tvHeading;
  @NonNull
  public final AppCompatImageView upgradeAnimationText;
  @NonNull
  public final AppCompatImageView videoView;
  @NonNull
  public final TextView weeklyPrice;
  @NonNull
  public final MaterialCardView weeklyCard;
  @NonNull
  public final TextView weeklyFreeTrialTv;

  // Not passed by the inflater; found under the root by id, except the plan buttons, which are the passed cards.
  public final AppCompatImageView ivBack;
  public final ConstraintLayout roundedBgNight;
  public final ConstraintLayout roundedBgDay;
  public final MaterialCardView btnWeekly;
  public final MaterialCardView btnMonthly;
  public final MaterialCardView btnYearly;
  public final TextView tvPriceWeekly;
  public final TextView tvPriceMonthly;
  public final TextView tvPriceYearly;
  public final MaterialButton btnContinueWeekly;
  public final MaterialButton btnContinueYearly;

  /**
   * Several arguments share a type (three MaterialCardView, five TextView, three
   * AppCompatImageView), so a caller that swaps two of them still compiles and wires the wrong
   * views.
   */
  public ActivityPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView annualCard,
      @NonNull TextView btnPolicy,
      @NonNull AppCompatImageView btnVideo,
      @NonNull MaterialButton continueButton,
      @NonNull MaterialCardView monthlyCard,
      @NonNull MaterialTextView monthlyFreeTrialTv,
      @NonNull TextView monthlyPrice,
      @NonNull TextView tvHeading,
      @NonNull AppCompatImageView upgradeAnimationText,
      @NonNull AppCompatImageView videoView,
      @NonNull TextView weeklyPrice,
      @NonNull MaterialCardView weeklyCard,
      @NonNull TextView weeklyFreeTrialTv) {
    this.rootView = rootView;
    this.annualCard = annualCard;
    this.btnPolicy = btnPolicy;
    this.btnVideo = btnVideo;
    this.continueButton = continueButton;
    this.monthlyCard = monthlyCard;
    this.monthlyFreeTrialTv = monthlyFreeTrialTv;
    this.monthlyPrice = monthlyPrice;
    this.tvHeading = tvHeading;
    this.upgradeAnimationText = upgradeAnimationText;
    this.videoView = videoView;
    this.weeklyPrice = weeklyPrice;
    this.weeklyCard = weeklyCard;
    this.weeklyFreeTrialTv = weeklyFreeTrialTv;
    // findViewById searches the whole tree under the root, the root included, and returns null
    // rather than throwing when the id is absent, so a missing view here surfaces later as a null
    // field.
    this.ivBack = rootView.findViewById(R.id.ivBack);
    this.roundedBgNight = rootView.findViewById(R.id.roundedBgNight);
    this.roundedBgDay = rootView.findViewById(R.id.roundedBgDay);
    // The plan buttons are the shown cards themselves.
    this.btnWeekly = weeklyCard;
    this.btnMonthly = monthlyCard;
    this.btnYearly = annualCard;
    // Looked up by their own ids, apart from the passed weeklyPrice and monthlyPrice texts; no
    // yearly price text is passed in, so tvPriceYearly is the only yearly price field.
    this.tvPriceWeekly = rootView.findViewById(R.id.tvPriceWeekly);
    this.tvPriceMonthly = rootView.findViewById(R.id.tvPriceMonthly);
    this.tvPriceYearly = rootView.findViewById(R.id.tvPriceYearly);
    // There are weekly and yearly continue buttons only; continueButton is the single passed one
    // and there is no monthly counterpart.
    this.btnContinueWeekly = rootView.findViewById(R.id.btnContinueWeekly);
    this.btnContinueYearly = rootView.findViewById(R.id.btnContinueYearly);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
