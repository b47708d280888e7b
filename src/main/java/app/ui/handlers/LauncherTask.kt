/*
 * Runs one startup step on the LauncherActivity, chosen by `action`. Action 0 sets up app state
 * and action 1 queries purchases. Action 2 decides how to reveal the launcher content: at once for
 * purchasers, through an action 3 task posted after one second for a particular preference state,
 * or through the UMP consent flow. Any other action, in practice 3, shows the image, content and
 * shimmer views and hides the progress bar. Action 2 is the only place that schedules action 3 or
 * creates a ConsentResultHandler, and both rely on `activity.binding` being set.
 */
package app.ui.handlers

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ads3.AppPreferences
import app.ads3.PurchaseManager
import com.example.screenmirroring.ui.activities.LauncherActivity
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One instance does one step, so callers create a new LauncherTask per action, as action 2 does
 * when it schedules action 3.
 */
class LauncherTask(

    private val activity: LauncherActivity,

    private val action: Int

) : Runnable {

    override fun run() {

        when (action) {

            0 -> activity.setupAppState()

            1 -> LauncherActivity.queryPurchases()

            2 -> {

                // Purchasers skip consent and ads entirely, and their content is revealed with no
                // delay.
                if (PurchaseManager.hasSubscription || PurchaseManager.hasLifetime) {

                    activity.binding!!.imageView.visibility = View.VISIBLE

                    activity.binding!!.contentView.visibility = View.VISIBLE

                    activity.binding!!.shimmerLayout.visibility = View.VISIBLE

                    activity.binding!!.progressBar.visibility = View.GONE

                } else if (AppPreferences.isFirstLaunch.not() &&
                        !AppPreferences.hasAcceptedTerms &&
                        !AppPreferences.hasSeenOnboarding &&
                        !AppPreferences.hasCompletedSetup) {

                    // This is reached on a non-first launch where terms, onboarding and setup
                    // flags are all false. The reveal is posted to the main looper after 1000 ms
                    // rather than run inline.
                    Handler(Looper.getMainLooper()).postDelayed(LauncherTask(activity, 3), 1000)

                } else {

                    // These are default parameters with no debug or age settings, so the update
                    // uses the device's real consent region.
                    val params = ConsentRequestParameters.Builder().build()

                    val consentInformation = UserMessagingPlatform.getConsentInformation(activity)

                    // Consent already obtained in an earlier session skips the form and goes
                    // straight to the delayed reveal.
                    if (consentInformation.canRequestAds()) {

                        Log.d("UMP_TAG", "canRequestAds: ${consentInformation.canRequestAds()}")

                        activity.updateAdsInitState()

                        // Returning users wait longer before the launcher content is revealed
                        activity.lifecycleScope.launch {
                            if (AppPreferences.isReturningUser) {
                                // For example, a returning user sees the progress bar for about 12
                                // s, while others see it for about 2 s.
                                delay(12000)
                                withContext(Dispatchers.Main) {
                                    try {
                                        val binding = activity.binding!!
                                        binding.imageView.visibility = View.VISIBLE
                                        binding.contentView.visibility = View.VISIBLE
                                        binding.shimmerLayout.visibility = View.VISIBLE
                                        binding.progressBar.visibility = View.GONE
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            } else {
                                delay(2000)
                                val binding = activity.binding!!
                                binding.imageView.visibility = View.VISIBLE
                                binding.contentView.visibility = View.VISIBLE
                                binding.shimmerLayout.visibility = View.VISIBLE
                                binding.progressBar.visibility = View.GONE
                            }
                        }

                    } else {

                        // On success, the form is shown only if UMP requires it, and its dismissal
                        // goes to ConsentResultHandler kind 0, which repeats the delayed reveal.
                        // On failure, action 3 runs inline so the screen is never left loading.
                        consentInformation.requestConsentInfoUpdate(
                            activity,
                            params,
                            {
                                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                                    activity,
                                    ConsentResultHandler(consentInformation, activity, 0)
                                )
                            },
                            { LauncherTask(activity, 3).run() }
                        )

                    }

                }

            }

            else -> {

                // A missing binding is caught and printed, so a late or failed reveal does not
                // crash the launcher.
                try {

                    val binding = activity.binding!!

                    binding.imageView.visibility = View.VISIBLE

                    binding.contentView.visibility = View.VISIBLE

                    binding.shimmerLayout.visibility = View.VISIBLE

                    binding.progressBar.visibility = View.GONE

                } catch (e: Exception) {

                    e.printStackTrace()

                }

            }

        }

    }

}
