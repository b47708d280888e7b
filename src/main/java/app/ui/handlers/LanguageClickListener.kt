/*
 * Handles the two buttons of the language screen, picked by mode: 0 goes back, and any other value
 * applies selectedLanguageTag. Outside the splash flow the tag is saved under "LANGUAGE", applied
 * through LocaleManager, and HomeActivity is opened with FLAG_ACTIVITY_CLEAR_TOP. From splash it
 * sets "firstTimeLanguageShown", saves the tag, and sets the default Locale and the activity's
 * resource configuration. It then finishes and opens HomeActivity when a purchase flag is set and
 * onboarding was already shown, and otherwise OnboardingActivity, passing cameFromSplash=true.
 */
package app.ui.handlers

import app.ads3.PurchaseManager
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.util.Log
import android.view.View
import com.example.screenmirroring.ui.activities.HomeActivity
import com.example.screenmirroring.ui.activities.LanguageActivity
import com.example.screenmirroring.ui.activities.OnboardingActivity
import appcompat.LocaleManager
import locales.LocaleTagParser
import utils.ViewUtils
import java.util.Locale

/**
 * One class serves both buttons; mode 0 means back, and any other value means apply.
 */
class LanguageClickListener(val activity: LanguageActivity, val mode: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        val languageActivity = this.activity
        when (this.mode) {
            0 -> {
                ViewUtils.logEvent(languageActivity, "back_btn_language_screen")
                // Back only logs and hands control to the activity; no preference or locale is
                // changed.
                languageActivity.onContentReady()
                return
            }
            else -> {
                // The two branches differ only in the analytics names they send.
                if (languageActivity.cameFromSplash) {
                    ViewUtils.logEvent(languageActivity, "Language_Apply_onBoarding")
                    ViewUtils.logClick(languageActivity, "Language_Apply_onBoarding", "Language_Apply_onBoarding", "LanguageActivity")
                } else {
                    ViewUtils.logEvent(languageActivity, "Language_Apply")
                    ViewUtils.logClick(languageActivity, "Language_Apply", "Language_Apply_btn", "LanguageActivity")
                }
                val intent: Intent
                if (!languageActivity.cameFromSplash) {
                    languageActivity.sharedPrefsEditor.putString("LANGUAGE", languageActivity.selectedLanguageTag).apply()
                    // This path parses the tag with LocaleTagParser, while the splash paths below
                    // use Locale.forLanguageTag.
                    LocaleManager.setLanguage(LocaleTagParser.parse(languageActivity.selectedLanguageTag))
                    intent = Intent(languageActivity, HomeActivity::class.java)
                    // With CLEAR_TOP, an existing HomeActivity in the task is brought forward and
                    // the activities above it are removed, instead of a second copy being stacked.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                } else {
                    // Written on every splash path, whichever screen opens next.
                    languageActivity.sharedPrefsEditor.putBoolean("firstTimeLanguageShown", true).apply()
                    if (PurchaseManager.hasSubscription || PurchaseManager.hasLifetime) {
                        // The default false sends a user whose onboarding flag was never written
                        // to OnboardingActivity.
                        if (languageActivity.sharedPrefs.getBoolean("firstTimeOnBoardingShown", false)) {
                            languageActivity.sharedPrefsEditor.putString("LANGUAGE", languageActivity.selectedLanguageTag).apply()
                            val newLocale = Locale.forLanguageTag(languageActivity.selectedLanguageTag)
                            // Locale.setDefault changes the default for the whole process, not
                            // only this screen.
                            Locale.setDefault(newLocale)
                            val configuration: Configuration = languageActivity.resources.configuration
                            configuration.setLocale(newLocale)
                            // The context returned here is discarded; this activity's resources
                            // change only through updateConfiguration below.
                            languageActivity.createConfigurationContext(configuration)
                            val resources2: Resources = languageActivity.resources
                            resources2.updateConfiguration(configuration, resources2.displayMetrics)
                            // Here the activity finishes before the next one starts; the
                            // non-purchase path at the end starts first and then finishes.
                            languageActivity.finish()
                            val intent2 = Intent(languageActivity, HomeActivity::class.java)
                            intent2.putExtra("cameFromSplash", true)
                            languageActivity.startActivity(intent2)
                            return
                        }
                        languageActivity.sharedPrefsEditor.putString("LANGUAGE", languageActivity.selectedLanguageTag).apply()
                        val newLocale2 = Locale.forLanguageTag(languageActivity.selectedLanguageTag)
                        Locale.setDefault(newLocale2)
                        val configuration2: Configuration = languageActivity.resources.configuration
                        configuration2.setLocale(newLocale2)
                        languageActivity.createConfigurationContext(configuration2)
                        val resources3: Resources = languageActivity.resources
                        resources3.updateConfiguration(configuration2, resources3.displayMetrics)
                        languageActivity.finish()
                        val intent3 = Intent(languageActivity, OnboardingActivity::class.java)
                        intent3.putExtra("cameFromSplash", true)
                        languageActivity.startActivity(intent3)
                        return
                    }
                    // Taken when neither purchase flag is set, whatever the onboarding flag holds.
                    languageActivity.sharedPrefsEditor.putString("LANGUAGE", languageActivity.selectedLanguageTag).apply()
                    val newLocale3 = Locale.forLanguageTag(languageActivity.selectedLanguageTag)
                    Locale.setDefault(newLocale3)
                    val configuration3: Configuration = languageActivity.resources.configuration
                    configuration3.setLocale(newLocale3)
                    languageActivity.createConfigurationContext(configuration3)
                    val resources4: Resources = languageActivity.resources
                    resources4.updateConfiguration(configuration3, resources4.displayMetrics)
                    Log.d("ONBOARDING_LOG", "came from splash else")
                    val intent4 = Intent(languageActivity, OnboardingActivity::class.java)
                    intent4.putExtra("cameFromSplash", true)
                    languageActivity.startActivity(intent4)
                    languageActivity.finish()
                    return
                }
                // Only the non-splash path reaches here, which is the only one that assigns
                // intent.
                languageActivity.startActivity(intent)
                return
            }
        }
    }
}
