/*
 * Handles the dismissal of a UMP consent form for three kinds of host activity. Every branch logs
 * any form error under the "Gdpr" tag as "code: message" and carries on, so an error never stops
 * the flow by itself. Nothing else happens unless `canRequestAds()` is true. When it is, kind 0
 * reveals the LauncherActivity content after a delay, kind 1 starts MobileAds with an
 * AdsInitHandler of kind 1, and any other kind runs `initializeAds` for a PremiumScreen5Activity.
 * LauncherTask creates the kind 0 instance after a consent info update.
 */
package app.ui.handlers

import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.ads3.AppPreferences
import app.premium.initializeAds
import com.example.screenmirroring.ui.activities.LauncherActivity
import com.example.screenmirroring.ui.activities.LauncherActivityWithIdentifier
import com.example.screenmirroring.ui.activities.premiumscreens.PremiumScreen5Activity
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * `consentInfo` is the same ConsentInformation that requested the form, so `canRequestAds()`
 * reflects the choice just made.
 */
class ConsentResultHandler(
    private val consentInfo: ConsentInformation,
    private val host: AppCompatActivity,
    private val kind: Int,
) : ConsentForm.OnConsentFormDismissedListener {

    override fun onConsentFormDismissed(formError: FormError?) {
        when (kind) {

            0 -> {
                // Any kind other than 0 or 1 reaches the last branch and must be a
                // PremiumScreen5Activity, otherwise the cast there throws.
                val activity = host as LauncherActivity

                if (formError != null) {
                    Log.w(
                        "Gdpr", String.format(
                            "%s: %s",
                            formError.errorCode,
                            formError.message
                        )
                    )
                }

                // If consent still forbids ads, this handler leaves the launcher views as they
                // are, with nothing revealed here.
                if (consentInfo.canRequestAds()) {
                    Log.d("UMP_TAG", "canRequestAds: ${consentInfo.canRequestAds()}")
                    activity.updateAdsInitState()
                    // Returning users wait longer before the launcher content is revealed
                    activity.lifecycleScope.launch {
                        if (AppPreferences.isReturningUser) {
                            delay(12000)
                            withContext(Dispatchers.Main) {
                                // A null binding after the 12-second wait is caught here and
                                // printed instead of crashing the coroutine.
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
                }

            }

            1 -> {
                val identifier =
                    host as LauncherActivityWithIdentifier

                if (formError != null) {
                    Log.w(
                        "Gdpr", String.format(
                            "%s: %s",
                            formError.errorCode,
                            formError.message
                        )
                    )
                }

                if (consentInfo.canRequestAds()) {
                    Log.d(
                        "UMP_TAG", "canRequestAds: ${consentInfo.canRequestAds()}"
                    )

                    // Kind 1 only starts the SDK here. The ad loading happens later in
                    // AdsInitHandler's non-zero branch, once initialization reports completion.
                    MobileAds.initialize( identifier , AdsInitHandler(identifier, 1))
                }
            }

            else -> {
                val activity = host as PremiumScreen5Activity

                if (formError != null) {
                    Log.w(
                        "Gdpr", String.format(
                            "%s: %s",
                            formError.errorCode,
                            formError.message
                        )
                    )
                }

                if (consentInfo.canRequestAds()) {
                    Log.d(
                        "UMP_TAG", "canRequestAds: ${consentInfo.canRequestAds()}"
                    )
                    // GlobalScope is not tied to the activity, so `initializeAds` runs on the main
                    // thread even if the activity finishes first.
                    GlobalScope.launch(Dispatchers.Main) {
                        initializeAds(activity)
                    }
                }
            }

        }
    }
}
