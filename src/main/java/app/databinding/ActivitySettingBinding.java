/*
 * Binds the activity_setting layout. inflate builds the view tree with no parent. bind then looks
 * up thirty-two views below the root by id, one at a time in a fixed order, and stops with a
 * NullPointerException naming the first id it cannot find. One of them, adView, is an included ad
 * slot rather than a plain view, and bind wraps it in an AdContainerBinding. The private
 * constructor only stores what bind found, and it also exposes the theme switch under a second
 * field name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.example.screenmirroring.R;
import viewbinding.ViewBinding;

/**
 * Binding for R.layout.activity_setting. adView is the included banner slot (its adFrame is the
 * ad container).
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; it is kept private and reached through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The first view bind looks up, so if it is absent the error names it regardless of any other
   * view that is missing.
   */
  @NonNull
  public final ConstraintLayout constraintlayout15;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivAppIcon;

  @NonNull
  public final TextView txtVersion;

  @NonNull
  public final AppCompatImageView premiumBtn;

  @NonNull
  public final TextView txtPremium;

  @NonNull
  public final TextView txtUpgradePremium;

  /**
   * Cast to SwitchCompat in bind; a view of another type under this id throws ClassCastException
   * there rather than the missing-view error.
   */
  @NonNull
  public final SwitchCompat themeSwitch;

  /** The same switch, as the dark-mode toggle listener reads it. */
  @NonNull
  public final SwitchCompat darkModeSwitch;

  @NonNull
  public final TextView txtTranparencyTitle;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivPrivacy;

  @NonNull
  public final AppCompatImageView ivFeedback;

  @NonNull
  public final AppCompatImageView ivNotification;

  @NonNull
  public final AppCompatImageView ivRating;

  @NonNull
  public final AppCompatImageView ivProfile;

  @NonNull
  public final AppCompatImageView ivMoreApps;

  @NonNull
  public final AppCompatImageView ivContinue;

  @NonNull
  public final ConstraintLayout view;

  /**
   * A binding rather than a view: its root is the view bind found under R.id.adView, and when that
   * binding is built its adFrame is looked up again under that root.
   */
  @NonNull
  public final AdContainerBinding adView;

  /**
   * Looked up right after the ad slot is wrapped; this class only stores it and nothing here ties
   * it to adView.
   */
  @NonNull
  public final ProgressBar adProgressBar;

  @NonNull
  public final AppCompatImageView backButton;

  /**
   * These setting rows, like the fields above, appear in the same order as bind's lookups and the
   * constructor's parameters.
   */
  @NonNull
  public final ConstraintLayout darkModeSettingLayout;

  @NonNull
  public final ConstraintLayout privacyPolicySettingLayout;

  @NonNull
  public final ConstraintLayout termsAndConditionsSettingLayout;

  @NonNull
  public final ConstraintLayout proSupportSettingLayout;

  @NonNull
  public final ConstraintLayout rateUsSettingLayout;

  @NonNull
  public final ConstraintLayout feedBackSettingLayout;

  @NonNull
  public final ConstraintLayout shareAppSettingLayout;

  @NonNull
  public final ConstraintLayout moreAppsSettingLayout;

  @NonNull
  public final ConstraintLayout settingsAppFaqLayout;

  @NonNull
  public final ConstraintLayout settingsLanguagesLayout;

  @NonNull
  public final ConstraintLayout settingsHowToLayout;

  /**
   * Private, so instances come only from bind after every argument has been found; each argument
   * is stored unchanged.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintlayout15,
      @NonNull AppCompatImageView ivLogo,
      @NonNull AppCompatImageView ivAppIcon,
      @NonNull TextView txtVersion,
      @NonNull AppCompatImageView premiumBtn,
      @NonNull TextView txtPremium,
      @NonNull TextView txtUpgradePremium,
      @NonNull SwitchCompat themeSwitch,
      @NonNull TextView txtTranparencyTitle,
      @NonNull AppCompatImageView ivShare,
      @NonNull AppCompatImageView ivPrivacy,
      @NonNull AppCompatImageView ivFeedback,
      @NonNull AppCompatImageView ivNotification,
      @NonNull AppCompatImageView ivRating,
      @NonNull AppCompatImageView ivProfile,
      @NonNull AppCompatImageView ivMoreApps,
      @NonNull AppCompatImageView ivContinue,
      @NonNull ConstraintLayout view,
      @NonNull AdContainerBinding adView,
      @NonNull ProgressBar adProgressBar,
      @NonNull AppCompatImageView backButton,
      @NonNull ConstraintLayout darkModeSettingLayout,
      @NonNull ConstraintLayout privacyPolicySettingLayout,
      @NonNull ConstraintLayout termsAndConditionsSettingLayout,
      @NonNull ConstraintLayout proSupportSettingLayout,
      @NonNull ConstraintLayout rateUsSettingLayout,
      @NonNull ConstraintLayout feedBackSettingLayout,
      @NonNull ConstraintLayout shareAppSettingLayout,
      @NonNull ConstraintLayout moreAppsSettingLayout,
      @NonNull ConstraintLayout settingsAppFaqLayout,
      @NonNull ConstraintLayout settingsLanguagesLayout,
      @NonNull ConstraintLayout settingsHowToLayout) {
    this.rootView = rootView;
    this.constraintlayout15 = constraintlayout15;
    this.ivLogo = ivLogo;
    this.ivAppIcon = ivAppIcon;
    this.txtVersion = txtVersion;
    this.premiumBtn = premiumBtn;
    this.txtPremium = txtPremium;
    this.txtUpgradePremium = txtUpgradePremium;
    this.themeSwitch = themeSwitch;
    // The same SwitchCompat object as themeSwitch, not a second view: a listener or checked state
    // set through either field acts on the one switch.
    this.darkModeSwitch = themeSwitch;
    this.txtTranparencyTitle = txtTranparencyTitle;
    this.ivShare = ivShare;
    this.ivPrivacy = ivPrivacy;
    this.ivFeedback = ivFeedback;
    this.ivNotification = ivNotification;
    this.ivRating = ivRating;
    this.ivProfile = ivProfile;
    this.ivMoreApps = ivMoreApps;
    this.ivContinue = ivContinue;
    this.view = view;
    this.adView = adView;
    this.adProgressBar = adProgressBar;
    this.backButton = backButton;
    this.darkModeSettingLayout = darkModeSettingLayout;
    this.privacyPolicySettingLayout = privacyPolicySettingLayout;
    this.termsAndConditionsSettingLayout = termsAndConditionsSettingLayout;
    this.proSupportSettingLayout = proSupportSettingLayout;
    this.rateUsSettingLayout = rateUsSettingLayout;
    this.feedBackSettingLayout = feedBackSettingLayout;
    this.shareAppSettingLayout = shareAppSettingLayout;
    this.moreAppsSettingLayout = moreAppsSettingLayout;
    this.settingsAppFaqLayout = settingsAppFaqLayout;
    this.settingsLanguagesLayout = settingsLanguagesLayout;
    this.settingsHowToLayout = settingsHowToLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind was given; when built through inflate, this is the top of the tree
    // inflate created.
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false: the root's layout params are not resolved against a parent
    // and the tree is not attached, so the caller adds getRoot() itself, for example as an
    // activity's content view.
    return bind(inflater.inflate(R.layout.activity_setting, null, false));
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it holds the id of the view that was not
    // found.
    int id;
    // Each missing view breaks out of this labeled block to the throw below; only a path that
    // finds all thirty-two views reaches the return.
    missingId: {
      // Lookups go in this fixed order and search below the root, so only the first absent view is
      // reported: with ivLogo and txtVersion both absent, the error names ivLogo.
      id = R.id.constraintlayout15;
      ConstraintLayout constraintlayout15 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintlayout15 == null) {
        break missingId;
      }
      id = R.id.ivLogo;
      AppCompatImageView ivLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }
      id = R.id.ivAppIcon;
      AppCompatImageView ivAppIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }
      id = R.id.txtVersion;
      TextView txtVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }
      id = R.id.premiumBtn;
      AppCompatImageView premiumBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (premiumBtn == null) {
        break missingId;
      }
      id = R.id.txtPremium;
      TextView txtPremium = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPremium == null) {
        break missingId;
      }
      id = R.id.txtUpgradePremium;
      TextView txtUpgradePremium = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtUpgradePremium == null) {
        break missingId;
      }
      // The found view is cast to SwitchCompat; a different type under this id gives
      // ClassCastException instead of the missing-view message.
      id = R.id.themeSwitch;
      SwitchCompat themeSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (themeSwitch == null) {
        break missingId;
      }
      id = R.id.txtTranparencyTitle;
      TextView txtTranparencyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTranparencyTitle == null) {
        break missingId;
      }
      id = R.id.ivShare;
      AppCompatImageView ivShare = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }
      id = R.id.ivPrivacy;
      AppCompatImageView ivPrivacy = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacy == null) {
        break missingId;
      }
      id = R.id.ivFeedback;
      AppCompatImageView ivFeedback = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }
      id = R.id.ivNotification;
      AppCompatImageView ivNotification = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }
      id = R.id.ivRating;
      AppCompatImageView ivRating = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRating == null) {
        break missingId;
      }
      id = R.id.ivProfile;
      AppCompatImageView ivProfile = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }
      id = R.id.ivMoreApps;
      AppCompatImageView ivMoreApps = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMoreApps == null) {
        break missingId;
      }
      id = R.id.ivContinue;
      AppCompatImageView ivContinue = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivContinue == null) {
        break missingId;
      }
      id = R.id.view;
      ConstraintLayout view = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      // Kept as a plain View because it becomes the root of a nested binding rather than a field
      // of its own widget type.
      id = R.id.adView;
      View adViewView = ViewBindings.findChildViewById(rootView, id);
      if (adViewView == null) {
        break missingId;
      }
      // AdContainerBinding.bind casts this view to ConstraintLayout and builds a variant 0 binding
      // with no icon; because this runs before the remaining lookups, a slot of another type
      // throws ClassCastException before any later missing view is reported.
      AdContainerBinding adView = AdContainerBinding.bind(adViewView);
      id = R.id.adProgressBar;
      ProgressBar adProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (adProgressBar == null) {
        break missingId;
      }
      id = R.id.backButton;
      AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.darkModeSettingLayout;
      ConstraintLayout darkModeSettingLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (darkModeSettingLayout == null) {
        break missingId;
      }
      id = R.id.privacyPolicySettingLayout;
      ConstraintLayout privacyPolicySettingLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicySettingLayout == null) {
        break missingId;
      }
      id = R.id.termsAndConditionsSettingLayout;
      ConstraintLayout termsAndConditionsSettingLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsSettingLayout == null) {
        break missingId;
      }
      id = R.id.proSupportSettingLayout;
      ConstraintLayout proSupportSettingLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (proSupportSettingLayout == null) {
        break missingId;
      }
      id = R.id.rateUsSettingLayout;
      ConstraintLayout rateUsSettingLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rateUsSettingLayout == null) {
        break missingId;
      }
      id = R.id.feedBackSettingLayout;
      ConstraintLayout feedBackSettingLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (feedBackSettingLayout == null) {
        break missingId;
      }
      id = R.id.shareAppSettingLayout;
      ConstraintLayout shareAppSettingLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (shareAppSettingLayout == null) {
        break missingId;
      }
      id = R.id.moreAppsSettingLayout;
      ConstraintLayout moreAppsSettingLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (moreAppsSettingLayout == null) {
        break missingId;
      }
      id = R.id.settingsAppFaqLayout;
      ConstraintLayout settingsAppFaqLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsAppFaqLayout == null) {
        break missingId;
      }
      id = R.id.settingsLanguagesLayout;
      ConstraintLayout settingsLanguagesLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsLanguagesLayout == null) {
        break missingId;
      }
      id = R.id.settingsHowToLayout;
      ConstraintLayout settingsHowToLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsHowToLayout == null) {
        break missingId;
      }
      // Casting rootView throws ClassCastException if the top view is not a ConstraintLayout; the
      // arguments must stay in the constructor's parameter order, because many neighbouring
      // parameters share a type and a swap would still compile.
      return new ActivitySettingBinding((ConstraintLayout) rootView, constraintlayout15, ivLogo, ivAppIcon, txtVersion, premiumBtn, txtPremium, txtUpgradePremium, themeSwitch, txtTranparencyTitle, ivShare, ivPrivacy, ivFeedback, ivNotification, ivRating, ivProfile, ivMoreApps, ivContinue, view, adView, adProgressBar, backButton, darkModeSettingLayout, privacyPolicySettingLayout, termsAndConditionsSettingLayout, proSupportSettingLayout, rateUsSettingLayout, feedBackSettingLayout, shareAppSettingLayout, moreAppsSettingLayout, settingsAppFaqLayout, settingsLanguagesLayout, settingsHowToLayout);
    }
    // getResourceName gives the failing id's full package:id/name form; for ivLogo, for example,
    // the name ends in id/ivLogo.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding is built, so no object with a missing view is returned; the
    // message is the fixed prefix plus that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
