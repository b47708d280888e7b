/*
 * Connects the ads SDK's initialization callback to a suspended coroutine. When initialization
 * finishes, it logs the adapter statuses. It then creates an AppOpenAdManager if the activity's
 * app is present, and finally resumes the waiting continuation.
 */
package app.premium

import app.ads3.AppOpenAdManager
import com.example.screenmirroring.ui.activities.premiumscreens.PremiumScreen5Activity
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class AdsInitCallback(
    private val activity: PremiumScreen5Activity,
    private val continuation: CancellableContinuation<Unit>
) : OnInitializationCompleteListener {

    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
        android.util.Log.d("ConstantAdsLoadAds", "Admob: MobileAds.initialize ${initializationStatus.adapterStatusMap}")
        
        activity.screenStreamApp?.let { app ->
            AppOpenAdManager(app)
        }
        
        // Resuming last means the suspended caller continues only after the manager has been
        // created.
        continuation.resume(Unit)
    }
}
