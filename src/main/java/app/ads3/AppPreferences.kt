package app.ads3

import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Ad and monetisation flags (filled from the app's shared preferences and Remote Config by the
 * launch screens) and the stored purchase markers. Several names stand for the same flag; each is
 * noted where it is declared.
 */
object AppPreferences {
    private const val PREFS_NAME = "screen_mirroring_shared_prefs_db"

    /** The context the preferences are opened with; the running application when not set. */
    @JvmStatic
    var context: Context? = null

    var isBannerOn: Boolean = false
    var isInterstitialOn: Boolean = false
    var isNativeOn: Boolean = false
    var isOpenOn: Boolean = false
    var isSplashInterstitialOn: Boolean = false
    var isBackInterstitialOn: Boolean = false
    var isProDialogOn: Boolean = false
    var isCollapsableBannerOn: Boolean = false
    var numberOfInterstitialClicks: Int = 3
    var numberOfTotalInterstitialAds: Int = 20
    var premiumDiscountPercent: String = "80"

    /** Stored purchase markers ("isAppSubscribed", "isAppPurchased"), read by the launch screens. */
    var isAppSubscribed: Boolean = false
    var isAppPurchased: Boolean = false

    /** Whether the pro dialog has been shown once ("isProShowed"). */
    var isProShowed: Boolean = false

    // Other names of the same flags.
    var proShowed: Boolean
        get() = isProShowed
        @JvmName("setProShowedValue") set(value) { isProShowed = value }
    var isProShown: Boolean
        get() = isProShowed
        @JvmName("setProShownValue") set(value) { isProShowed = value }
    var interstitialClicks: Int
        get() = numberOfInterstitialClicks
        set(value) { numberOfInterstitialClicks = value }
    var totalInterstitialAds: Int
        get() = numberOfTotalInterstitialAds
        set(value) { numberOfTotalInterstitialAds = value }
    val adCountThreshold: Int get() = numberOfTotalInterstitialAds
    val maxInterstitialCount: Int get() = numberOfTotalInterstitialAds
    var isAppOpenOn: Boolean
        get() = isOpenOn
        set(value) { isOpenOn = value }
    val adsEnabled: Boolean get() = isBannerOn
    val isAdsEnabled: Boolean get() = isBannerOn
    val bannerAdsEnabled: Boolean get() = isBannerOn
    val browserBannerEnabled: Boolean get() = isBannerOn
    val isHomeAdEnable: Boolean get() = isBannerOn
    val nativeAdsEnabled: Boolean get() = isNativeOn
    val interstitialEnabled: Boolean get() = isInterstitialOn

    // The paywall-first switch (remote "is_pro_dialog_show"): a non-premium user meets a premium
    // screen before the feature.
    val premiumFirst: Boolean get() = isProDialogOn
    val shouldShowPremium: Boolean get() = isProDialogOn
    val showPremiumFirst: Boolean get() = isProDialogOn
    val showPremiumFromMirror: Boolean get() = isProDialogOn
    val showPremiumOnMirror: Boolean get() = isProDialogOn
    val showPremiumScreen: Boolean get() = isProDialogOn

    // The launch-time interstitial switches under the names the splash and consent code reads:
    // with none on, the launcher skips consent and ads; with a splash interstitial, the content
    // waits for it.
    val isFirstLaunch: Boolean get() = isSplashInterstitialOn
    val isReturningUser: Boolean get() = isSplashInterstitialOn
    val hasAcceptedTerms: Boolean get() = isInterstitialOn
    val hasSeenOnboarding: Boolean get() = isBackInterstitialOn
    val hasCompletedSetup: Boolean get() = isOpenOn

    // The interstitial switches that make the paywall preload an interstitial (ad flags, not
    // purchases).
    val hasMonthly: Boolean get() = isBackInterstitialOn
    val hasYearly: Boolean get() = isInterstitialOn
    val hasLifetime: Boolean get() = isSplashInterstitialOn

    /** Whether billing is offered on the mirroring screen. */
    var billingEnabled: Boolean = true

    /** The Remote Config client the ad and paywall switches are fetched with. */
    val lazyConfig: Lazy<FirebaseRemoteConfig> = lazy { FirebaseRemoteConfig.getInstance() }

    val fetchFirebaseRemoteConfig: Lazy<FirebaseRemoteConfig>
        get() = lazyConfig

    fun remoteConfig(): FirebaseRemoteConfig = lazyConfig.value

    /** The app's shared preferences, or null before the application exists. */
    fun prefs(): SharedPreferences? {
        val ctx = context ?: currentApplication() ?: return null
        return ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    fun preferences(): SharedPreferences? = prefs()

    fun getPreferences(): SharedPreferences? = prefs()

    fun sharedPreferences(): SharedPreferences? = prefs()

    fun getInstance(): SharedPreferences? = prefs()

    /** Marks the pro dialog as shown, in memory and in the preferences. */
    @JvmName("saveProShowedFlag")
    fun setProShowed(shown: Boolean) {
        isProShowed = shown
        prefs()?.edit()?.putBoolean("isProShowed", shown)?.apply()
    }

    fun saveProShowed(shown: Boolean) = setProShowed(shown)

    @JvmName("saveProShownFlag")
    fun setProShown(shown: Boolean) = setProShowed(shown)

    fun markProShown(shown: Boolean) = setProShowed(shown)

    fun setSubscriptionStatus(subscribed: Boolean) {
        isAppSubscribed = subscribed
        prefs()?.edit()?.putBoolean("isAppSubscribed", subscribed)?.apply()
    }

    fun setLifetimeStatus(purchased: Boolean) {
        isAppPurchased = purchased
        prefs()?.edit()?.putBoolean("isAppPurchased", purchased)?.apply()
    }

    /** The one in-app product is the lifetime one. */
    fun setInAppPurchaseStatus(purchased: Boolean) = setLifetimeStatus(purchased)

    fun setYearlySubscriptionStatus(subscribed: Boolean) {
        prefs()?.edit()?.putBoolean("isYearlySubscribed", subscribed)?.apply()
    }

    fun setPremium(premium: Boolean) {
        prefs()?.edit()?.putBoolean("isPremium", premium)?.apply()
    }

    fun setAdWatched(watched: Boolean) {
        prefs()?.edit()?.putBoolean("isAdWatched", watched)?.apply()
    }

    private fun currentApplication(): Context? = try {
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as? Context
    } catch (e: Exception) {
        null
    }
}
