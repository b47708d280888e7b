/*
 * Holds the views of a premium screen for code that reads them by field. The thirteen views passed
 * to the public constructor are stored as given, with no null or type checks. When the object is
 * built, eleven more views are found under the passed root with findViewById. getRoot returns the
 * same root that the public rootView field holds.
 */
package app.databinding;

import com.google.android.material.button.MaterialButton;
import com.example.screenmirroring.R;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import viewbinding.ViewBinding;

/**
 * Binding built by PremiumScreen3Inflater.kt, which does the lookups; this class holds what it passes.
 */
public final class ActivityPremiumScreen3Binding implements ViewBinding {
  /**
   * Public here, so callers can read it directly as well as through getRoot; both give the same
   * object.
   */
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final AppCompatImageView backBtn;
  @NonNull
  public final MaterialCardView option_monthly;
  @NonNull
  public final TextView option_monthly_title;
  @NonNull
  public final MaterialCardView option_weekly;
  @NonNull
  public final TextView option_weekly_title;
  @NonNull
  public final MaterialCardView option_yearly;
  @NonNull
  public final VideoView videoView;
  @NonNull
  public final TextView yearly_discount_text;
  @NonNull
  public final TextView txt_monthly_title;
  @NonNull
  public final TextView txt_weekly_price;
  @NonNull
  public final ConstraintLayout youtubeFeatures;
  @NonNull
  public final MaterialTextView youtubeTxtE;

  // Not passed by the inflater; found under the root by id.
  public final AppCompatImageView closeBtn;
  public final MaterialCardView monthlyCard;
  public final MaterialCardView lifeTimeCard;
  public final MaterialCardView moreOptionCard;
  public final TextView monthlyPriceTv;
  public final TextView yearlyPriceTv;
  public final TextView lifetimePayOnlyTv;
  public final TextView renewsAtTv;
  public final MaterialButton yearlyButton;
  public final TextView termsAndConditionTv;
  public final TextView privacyPolicyTv1;

  /**
   * Public, so the caller must pass views that belong to this layout; the constructor checks none
   * of its arguments for null or type and stores each as passed.
   */
  public ActivityPremiumScreen3Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backBtn,
      @NonNull MaterialCardView option_monthly,
      @NonNull TextView option_monthly_title,
      @NonNull MaterialCardView option_weekly,
      @NonNull TextView option_weekly_title,
      @NonNull MaterialCardView option_yearly,
      @NonNull VideoView videoView,
      @NonNull TextView yearly_discount_text,
      @NonNull TextView txt_monthly_title,
      @NonNull TextView txt_weekly_price,
      @NonNull ConstraintLayout youtubeFeatures,
      @NonNull MaterialTextView youtubeTxtE) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.option_monthly = option_monthly;
    this.option_monthly_title = option_monthly_title;
    this.option_weekly = option_weekly;
    this.option_weekly_title = option_weekly_title;
    this.option_yearly = option_yearly;
    this.videoView = videoView;
    this.yearly_discount_text = yearly_discount_text;
    this.txt_monthly_title = txt_monthly_title;
    this.txt_weekly_price = txt_weekly_price;
    this.youtubeFeatures = youtubeFeatures;
    this.youtubeTxtE = youtubeTxtE;
    // These lookups read only rootView, so running them after the stored fields changes nothing;
    // findViewById searches the root and all its descendants and returns the first match it meets.
    this.closeBtn = rootView.findViewById(R.id.closeBtn);
    this.monthlyCard = rootView.findViewById(R.id.monthlyCard);
    this.lifeTimeCard = rootView.findViewById(R.id.lifeTimeCard);
    this.moreOptionCard = rootView.findViewById(R.id.moreOptionCard);
    this.monthlyPriceTv = rootView.findViewById(R.id.monthlyPriceTv);
    this.yearlyPriceTv = rootView.findViewById(R.id.yearlyPriceTv);
    this.lifetimePayOnlyTv = rootView.findViewById(R.id.lifetimePayOnlyTv);
    this.renewsAtTv = rootView.findViewById(R.id.renewsAtTv);
    // The generic findViewById casts on assignment to the field's type, so a view of another type
    // under this id throws ClassCastException here; the same holds for every lookup in this block.
    this.yearlyButton = rootView.findViewById(R.id.yearlyButton);
    this.termsAndConditionTv = rootView.findViewById(R.id.termsAndConditionTv);
    this.privacyPolicyTv1 = rootView.findViewById(R.id.privacyPolicyTv1);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
