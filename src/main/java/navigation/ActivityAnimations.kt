package navigation

import ads.NavigationAd
import android.app.Activity
import android.content.Intent

/** Opens [intent] (after [ad]'s interstitial when the caps allow it) with a fade between the screens. */
fun Activity.startActivityWithAnim(intent: Intent, ad: NavigationAd) {
    ActivityLauncher.launch(this, intent, ad.interstitialAd)
    @Suppress("DEPRECATION")
    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
}
