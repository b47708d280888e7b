/*
 * Decides when an interstitial may load, holds the loaded interstitial, and listens for
 * billing-client setup. loadInterstitialAd starts a load only when AppPreferences, AdStats and
 * PurchaseManager allow it. The load result reaches interstitialAd through
 * InterstitialLoadCallback, and isInterstitialAdAvailable reads that field, so a failed load makes
 * the interstitial unavailable. After a successful billing setup it asks PurchaseManager to
 * refresh purchases. It then queries product details, with the subscription products in one
 * request and the lifetime in-app product in another.
 */
package app.ads3

import android.app.Activity
import android.util.Log
import app.ads.errors.AdRequestBuilder
import app.ads.errors.AdRequestParams
import app.ads.interstitial.InterstitialAd
import app.callbacks.MultiCallback
import app.collections.ImmutableList
import app.core.BillingClientStateListener
import app.core.BillingFlowParams
import app.core.BillingResult
import app.productlist.ProductListBuilder
import app.products.QueryProductBuilder
import app.stats.AdStats
import app.ui.listeners.DetailsResponseListener
import com.google.android.gms.internal.ads.Vw

object AdsManager : BillingClientStateListener {
    /**
     * Written by InterstitialLoadCallback: the ad on success, null on failure.
     */
    var interstitialAd: InterstitialAd? = null

    /** An interstitial has been asked to show from a browser screen (set before the launch). */
    var hasInterstitialAdShow = false

    /** An interstitial is loaded and ready to show. */
    val isInterstitialAdAvailable: Boolean
        get() = interstitialAd != null
    fun loadInterstitialAd(context: Activity) {
        // Loads only while the activity count is at most maxInterstitialCount, interstitials are
        // enabled, and the user has neither a subscription nor a purchase. For example, with a max
        // of 3, a count of 3 still loads and a count of 4 logs "return".
        if (AdStats.activityCount <= AppPreferences.maxInterstitialCount && AppPreferences.interstitialEnabled &&
            !PurchaseManager.isSubscribed && !PurchaseManager.isPurchased
        ) {
            // The field stays null until the callback's onAdLoaded runs, so each call made before
            // then starts its own load.
            if (interstitialAd == null) {
                val adRequest = AdRequestParams(AdRequestBuilder())
                // The callback gets a null listener, so it only stores or clears the ad and
                // notifies no one.
                InterstitialAd.load(context, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest,
                    InterstitialLoadCallback(null)
                )
            } else {
                Log.d("ConstantAdsLoadAds", "Admob already loaded")
            }
        } else {
            Log.d("ConstantAdsLoadAds", "Admob: return")
        }
    }

    /** Shows the premium dialog [layoutId] over [activity] (screens call it for unpaid users); [name] is the screen, logged. */
    fun showPremiumAd(context: Activity, activity: Activity, name: String, layoutId: Int) {
        Log.d("PremiumAd", "premium dialog from $name")
        // The dialog is built on context and holds only the given layout; name is used only for
        // the log line.
        android.app.Dialog(context).apply { setContentView(layoutId) }.show()
    }

    /** Logs the back-press interstitial state when the back interstitial applies. */
    fun backValues() {
        Log.d("BACK_AD_LOG", "back ad on: ${AppPreferences.isBackInterstitialOn}, loaded: ${interstitialAd != null}")
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Only response code 0 goes on to the purchase and product queries; any other code just
        // logs.
        if (billingResult.responseCode == 0) {
            Log.d("billing_logs", "onBillingSetupFinished called")
            // Purchases are refreshed before any product details are requested.
            PurchaseManager.queryInAppPurchases()
            PurchaseManager.querySubscriptionPurchases()
            Log.e("billing_logs", "Query Subscription Method....")
            // All six entries have type "subs" and go into one product list, so their details come
            // back through a single query.
            val list = arrayOf<Any?>(
                QueryProductBuilder().apply { productId = "weekly_screen_mirroring"; productType = "subs" }.build(),
                QueryProductBuilder().apply { productId = "monthly_screen_mirroring"; productType = "subs" }.build(),
                QueryProductBuilder().apply { productId = "annually_screen_mirroring"; productType = "subs" }.build(),
                QueryProductBuilder().apply { productId = "annually_non_trial_screen_mirroring"; productType = "subs" }
                    .build(),
                QueryProductBuilder().apply { productId = "annually_discounted_screen_mirroring"; productType = "subs" }
                    .build(),
                QueryProductBuilder().apply { productId = "annually_discounted_dialog"; productType = "subs" }
                    .build(),
            )
            Vw.j(6, list)
            // billingClient is force-unwrapped, so PurchaseManager must have created it before
            // setup finishes, or this throws NullPointerException.
            PurchaseManager.billingClient!!.queryProductDetails(
                BillingFlowParams(
                    ProductListBuilder(0).apply { setProductList(ImmutableList.fromArray(6, list)) }
                ),
                DetailsResponseListener(29)
            )
            // The single "inapp" lifetime product gets a separate query with its own response
            // listener, so its details arrive apart from the subscription results.
            PurchaseManager.billingClient!!.queryProductDetails(
                BillingFlowParams(
                    ProductListBuilder(0).apply {
                        setProductList(
                            ImmutableList.of(
                                QueryProductBuilder().apply {
                                    productId = "lifetime_screen_mirroring"; productType = "inapp"
                                }.build()
                            )
                        )
                    }
                ),
                MultiCallback(0)
            )
            Log.d("ListenerCalled", "onBillingSetupFinished called")
        } else {
            Log.d("billing_logs", "not purchase called")
        }
    }

    /**
     * A disconnect is only logged; nothing here reconnects.
     */
    override fun onBillingServiceDisconnected() {
        Log.d("billing_logs", "onBillingServiceDisconnected called")
    }

}
