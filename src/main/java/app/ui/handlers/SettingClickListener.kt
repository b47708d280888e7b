/*
 * Routes the settings screen's callbacks by a mode fixed at construction. Modes 0 to 11 treat the
 * argument as the clicked View. For most buttons they log an event twice, once plain and once with
 * a button id and screen name. They then open a screen, a link, a share sheet, a dialog or support
 * e-mail. Any other mode treats the argument as a Boolean and, on true, shows the activity's
 * confirm dialog once, recording in AppPreferences that it was shown.
 */
package app.ui.handlers

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import app.ads3.AppPreferences
import app.ads3.PurchaseManager
import app.nordelio.CastUtils
import app.dialog2.RatingDialogFragment
import app.dispatch3.DispatchFunction
import app.util.LogUtils
import utils.ViewUtils
import com.example.screenmirroring.R
import com.example.screenmirroring.ui.activities.FaqActivity
import com.example.screenmirroring.ui.activities.FeedBackActivity
import com.example.screenmirroring.ui.activities.HowToUseActivity
import com.example.screenmirroring.ui.activities.LanguageActivity
import com.example.screenmirroring.ui.activities.SettingActivity
import com.example.screenmirroring.ui.activities.premiumscreens.PremiumScreen2Activity

class SettingClickListener(
    private val activity: SettingActivity,
    private val mode: Int
) : (Any?) -> Unit {

    /**
     * The range check comes first: anything from 0 to 11 is a click, so a mode such as 12 or -1
     * goes to the Boolean branch.
     */
    override fun invoke(p1: Any?) {
        when (mode) {
            in 0..11 -> {
                // Click handlers, one per mode
                p1 as View
                val context: SettingActivity = activity
                val textViewComment = "SettingActivity"
                // Event names are this prefix plus a suffix; for example, language gives
                // settings_btn_language. Some branches below write full literal names starting
                // with setting_btn_ instead.
                val eventDescription = "settings_btn_"
                when (mode) {
                    0 -> {
                        ViewUtils.logEvent(context, "${eventDescription}language")
                        ViewUtils.logEventWithDetails(
                            context = context,
                            fireStoreEvent = "${eventDescription}language",
                            buttonId = "settingBtn",
                            activity = textViewComment
                        )
                        val languageActivity = Intent(context, LanguageActivity::class.java)
                        context.startActivity(languageActivity)
                        // Finishing the settings screen right after starting the language screen
                        // removes it from the back stack, so going back from the language screen
                        // does not return here.
                        context.finish()
                    }

                    1 -> {
                        ViewUtils.logEvent(context, "${eventDescription}how_to")
                        ViewUtils.logEventWithDetails(
                            context = context,
                            fireStoreEvent = "${eventDescription}how_to",
                            buttonId = "howToBtn",
                            activity = textViewComment
                        )
                        val instructionIntent = Intent(context, HowToUseActivity::class.java)
                        context.startActivity(instructionIntent)
                    }

                    2 -> {
                        // Back (mode 2) and feedback (mode 8) are the only click modes that log
                        // nothing.
                        context.onBackClick()
                    }

                    3 -> {
                        ViewUtils.logEvent(context, "${eventDescription}premium")
                        ViewUtils.logEventWithDetails(
                            context = context,
                            fireStoreEvent = "${eventDescription}premium",
                            buttonId = "premiumBtn",
                            activity = textViewComment
                        )
                        Log.d("SettingLogTest", "navigateToPremiumScreen: clicked")
                        val premiumIntent = Intent(context, PremiumScreen2Activity::class.java)
                        // Premium screens open through ViewUtils.startActivityWithAnimation rather
                        // than plain startActivity.
                        ViewUtils.startActivityWithAnimation(context, premiumIntent)
                    }

                    4 -> {
                        ViewUtils.logEvent(context, "setting_btn_privacypolicy")
                        ViewUtils.logEventWithDetails(
                            context = context,
                            fireStoreEvent = "${eventDescription}privacypolicy",
                            buttonId = "privacyPolicyBtn",
                            activity = textViewComment
                        )
                        // Privacy policy and terms open as ACTION_VIEW intents on URLs read from
                        // string resources, so whichever app handles the link displays it.
                        val privacyPolicyIntent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(context.getString(R.string.privacy_policy_link))
                        )
                        context.startActivity(privacyPolicyIntent)
                    }

                    5 -> {
                        ViewUtils.logEvent(context, "setting_btn_termsandconditions")
                        ViewUtils.logEventWithDetails(
                            context = context,
                            fireStoreEvent = "setting_btn_termsandconditions",
                            buttonId = "termsandconditionsBtn",
                            activity = textViewComment
                        )
                        val termsIntent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(context.getString(R.string.terms_and_conditions))
                        )
                        context.startActivity(termsIntent)
                    }

                    6 -> {
                        ViewUtils.logEvent(context, "setting_btn_proSupport")
                        ViewUtils.logEventWithDetails(
                            context = context,
                            fireStoreEvent = "${eventDescription}proSupport",
                            buttonId = "proSupportBtn",
                            activity = textViewComment
                        )
                        // Either kind of purchase qualifies for support e-mail; users with neither
                        // are sent to the premium screen instead.
                        if (PurchaseManager.hasSubscription || PurchaseManager.hasLifetime) {
                            PurchaseManager.sendSupportEmail()
                        } else {
                            val premiumIntent = Intent(context, PremiumScreen2Activity::class.java)
                            ViewUtils.startActivityWithAnimation(context, premiumIntent)
                        }
                    }

                    7 -> {
                        ViewUtils.logEvent(context, "setting_btn_rateus")
                        ViewUtils.logEventWithDetails(
                            context = context,
                            fireStoreEvent = "setting_btn_rateus",
                            buttonId = "rateUsBtn",
                            activity = textViewComment
                        )
                        // A new dialog is built on each click with a DispatchFunction of code 9
                        // and this activity as its callback. It is stored in ratingBottomSheet
                        // before the show call reads it back from that field.
                        val dispatchFunction = DispatchFunction(9, context)
                        val ratingDialog = RatingDialogFragment(0)
                        ratingDialog.callback = dispatchFunction
                        context.ratingBottomSheet = ratingDialog
                        if (!ratingDialog.r()) {
                            context.ratingBottomSheet.Y(
                                context.supportFragmentManager,
                                context.ratingBottomSheet.r0
                            )
                        }
                    }

                    8 -> {
                        context.startActivity(Intent(context, FeedBackActivity::class.java))
                    }

                    9 -> {
                        ViewUtils.logEvent(context, "setting_btn_shareapp")
                        ViewUtils.logEventWithDetails(
                            context = context,
                            fireStoreEvent = "setting_btn_shareapp",
                            buttonId = "shareAppBtn",
                            activity = textViewComment
                        )
                        try {
                            val i = Intent(Intent.ACTION_SEND)
                            i.type = "text/plain"

                            i.putExtra(
                                Intent.EXTRA_SUBJECT, context.getString(R.string.sharing_via)
                            )

                            val part1 = "\n" + context.getString(R.string.hey_check_it_out) + "\n\n"
                            // The shared text is a newline, the hey_check_it_out string and two
                            // newlines, then the htps_play string joined directly to the package
                            // name with no separator.
                            val part2 = context.getString(R.string.htps_play) + "com.example.app"
                            val fullText = part1 + part2
                            i.putExtra(Intent.EXTRA_TEXT, fullText)

                            context.startActivity(
                                Intent.createChooser(
                                    i, "Select any ..."
                                )
                            )
                        } catch (e: Exception) {
                            // Any failure building or starting the chooser is only printed; the
                            // user sees no message.
                            e.printStackTrace()
                        }
                    }

                    10 -> {
                        ViewUtils.logEvent(context, "setting_btn_moreapps")
                        ViewUtils.logEventWithDetails(
                            context = context,
                            fireStoreEvent = "setting_btn_moreapps",
                            buttonId = "moreAppsBtn",
                            activity = textViewComment
                        )
                        val moreAppUrl = context.getString(R.string.google_play_developer_url)
                        val moreAppsIntent = Intent(Intent.ACTION_VIEW, Uri.parse(moreAppUrl))
                        context.startActivity(moreAppsIntent)
                        // This branch only logs the current isExternalActivityOpened value and
                        // does not set it, unlike the picker path in FeedBackClickListener.
                        Log.d("lifecycleTestingOpen", "moreApps: ${CastUtils.isExternalActivityOpened}")
                    }

                    else -> {
                        // Only mode 11 reaches this else, because the outer range ends at 11; it
                        // opens the FAQ screen.
                        ViewUtils.logEvent(context, "${eventDescription}faq")
                        ViewUtils.logEventWithDetails(
                            context = context,
                            fireStoreEvent = "${eventDescription}faq",
                            buttonId = "faqBtn",
                            activity = textViewComment
                        )
                        val faqIntent = Intent(context, FaqActivity::class.java)
                        context.startActivity(faqIntent)
                    }
                }
            }
            else -> {
                // Shows the pro dialog once, the first time the flag arrives as true
                if (p1 as Boolean) {
                    // Reached only when the argument casts to true; a null or non-Boolean argument
                    // throws at the cast above. The stored isProShowed preference is reloaded on
                    // every such call, and a null prefs object counts as not shown.
                    val prefs = AppPreferences.prefs()
                    AppPreferences.isProShown = prefs?.getBoolean("isProShowed", false) ?: false
                    LogUtils.logBoolean(
                        StringBuilder(),
                        AppPreferences.isProShown,
                        "before",
                        "IS_PRO_SHOWED"
                    )
                    if (!AppPreferences.isProShown) {
                        // The flag is saved before the dialog is shown, so any later true call
                        // reads isProShowed as true and skips the dialog. A false argument skips
                        // everything, including the reload.
                        AppPreferences.setProShowed(true)
                        LogUtils.logBoolean(
                            StringBuilder(),
                            AppPreferences.isProShown,
                            "after",
                            "IS_PRO_SHOWED"
                        )
                        activity.confirmDialog.Y(
                            activity.supportFragmentManager,
                            activity.confirmDialog.r0
                        )
                    }
                }
            }
        }

    }
}
