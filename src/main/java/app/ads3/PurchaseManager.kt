/*
 * Holds the app-wide purchase state and drives two purchase paths: the Play Billing client wrapper
 * and RevenueCat. Ownership lives in hasSubscription and hasLifetime. These are written here and
 * by EntitlementCheck, PurchaseCallback and PurchaseListener, and mirrored to SubscriptionChecker
 * and, in places, AppPreferences. LiveData fields publish the premium state and the outcome of the
 * last premium-screen purchase. Billing query results reach processPurchases through
 * PurchaseListener, which acknowledges new purchases before any flag changes; billingClient and
 * application are assigned from outside and must be set before the methods that depend on them.
 */
package app.ads3

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ads2.AdsBannerLoader
import app.nordelio.CastUtils
import app.core.BillingClient
import app.core.BillingFlowParams
import app.core.ProductDetails
import app.core.QueryPurchasesParamsBuilder
import app.billing.PurchaseResultListener
import app.billing.QueryResponseListener
import app.billing.ResultCallbackAdapter
import app.dispatch.SwitchDispatcher
import app.tasks.AcknowledgeParams
import base.BannerHost
import app.ui.handlers.InjectedActivity
import app.util.EmailBodyBuilder
import app.util.LogUtils
import com.example.screenmirroring.R
import utils.ViewUtils
import app.util.asImmutableList
import com.android.billingclient.api.Purchase
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.purchaseWith
import java.util.Date

object PurchaseManager {
    /**
     * Assigned from outside. While it is null, acknowledgeAndNotify, querySubscriptionPurchases
     * and initialize return quietly and launchPurchase posts "failed"; launchBillingFlow,
     * queryInAppPurchases, querySubscriptions and acknowledgePurchase require it to be set.
     */
    var billingClient: BillingClient? = null
    /**
     * Prepended to analytics event names in PurchaseCallback branch 0, so the default gives names
     * such as pro_screen_1_weekly_screen_mirroring_purchased.
     */
    var eventPrefix: String = "pro_screen_1"
    /**
     * While true, querySubscriptions and queryInAppPurchases return without querying.
     */
    var hasSubscription: Boolean = false
    /**
     * Kept separate from hasSubscription: only the lifetime paths and the isPurchased setter write
     * it.
     */
    var hasLifetime: Boolean = false

    /**
     * Only weekly, yearly and lifetime details are exposed through the read-only properties below,
     * and none of these fields is assigned in this object.
     */
    var weeklyDetails: ProductDetails? = null
    var monthlyDetails: ProductDetails? = null
    var yearlyDetails: ProductDetails? = null
    var discountedDetails: ProductDetails? = null
    var lifetimeDetails: ProductDetails? = null

    /**
     * Supplies the context for analytics in processPurchases and for the strings and mail intent
     * in sendSupportEmail; while it is null, those steps are skipped.
     */
    var application: Application? = null

    /**
     * This one instance also backs state and purchaseStatus; PurchaseCallback branch 0 posts true
     * to it.
     */
    val premiumStatus: MutableLiveData<Boolean> = MutableLiveData()

    val resultCallback = SwitchDispatcher(0)

    /** The subscription flag under the name the ad loaders read. */
    var isSubscribed: Boolean
        get() = hasSubscription
        set(value) { hasSubscription = value }

    /** The lifetime flag under the name the ad loaders read. */
    var isPurchased: Boolean
        get() = hasLifetime
        set(value) { hasLifetime = value }

    /** The premium state (true after a completed purchase), as observed by the detail screen. */
    val state: MutableLiveData<Boolean>
        get() = premiumStatus

    /**
     * Outcome of the last purchase started by the premium screens: "success", "cancelled" or
     * "failed".
     */
    val purchaseOutcome: MutableLiveData<String> = MutableLiveData()

    /**
     * The property premiumStatus already has the JVM getter getPremiumStatus, so this function
     * takes the JVM name purchaseStatusLiveData. It returns purchaseOutcome as read-only LiveData,
     * not the boolean premium state.
     */
    @JvmName("purchaseStatusLiveData")
    fun getPremiumStatus(): LiveData<String> = purchaseOutcome

    /** The premium state under the name PremiumScreen5 observes. */
    val purchaseStatus: MutableLiveData<Boolean>
        get() = premiumStatus

    val weeklyProduct: ProductDetails?
        get() = weeklyDetails
    val yearlyProduct: ProductDetails?
        get() = yearlyDetails
    val lifetimeProduct: ProductDetails?
        get() = lifetimeDetails

    /**
     * Handed to the billing client's startConnection in initialize.
     */
    val defaultHandler = AdsManager

    /**
     * The token must be non-null, or requireNotNull throws IllegalArgumentException. The result
     * goes to PurchaseListener.onAcknowledged, which calls markPurchased only on code 0, so the
     * flag is set after a successful acknowledgement.
     */
    fun acknowledgeAndNotify(purchase: Purchase, listener: PurchaseResultListener) {
        val purchaseToken = purchase.getPurchaseToken()
        requireNotNull(purchaseToken) { "Purchase token must be set" }
        val request = AcknowledgeParams().apply { token = purchaseToken }
        val client = billingClient ?: return
        client.acknowledgeAsync(request, PurchaseListener(listener, 3))
    }

    /**
     * Sets only the subscription flag and its SubscriptionChecker mirror, not AppPreferences. Each
     * acknowledged subscription branch of processPurchases and each successful acknowledgement
     * leads here.
     */
    fun markPurchased(listener: PurchaseResultListener) {
        Log.d("PurchaseMade", "App purchased")
        Log.d("PurchaseMade", "purchased")
        SubscriptionChecker.setSubscriptionStatus(true)
        hasSubscription = true
    }

    /**
     * The error instance ignores failures, and the success instance recomputes both flags from the
     * active entitlements.
     */
    fun refreshCustomerInfo(context: Context) {
        Purchases.sharedInstance.getCustomerInfoWith(
            EntitlementCheck.errorIgnorer,
            EntitlementCheck.entitlementChecker
        )
    }

    // Only the first recognised purchased product is handled.
    fun processPurchases(purchases: List<Purchase>?, listener: PurchaseResultListener) {
        // A null or empty list returns before any flag changes.
        if (purchases.isNullOrEmpty()) return
        for (purchase in purchases) {
            // An entry whose purchase state is not 1 is skipped, and the loop moves on to the next
            // purchase.
            if (purchase.getPurchaseState() != 1) continue
            // Branches are tried in this order, so a purchase listing both weekly and lifetime is
            // handled as weekly. Every matched branch returns; a state-1 purchase with no known
            // product falls through to the next entry.
            when {
                purchase.getProducts().contains("weekly_screen_mirroring") -> {
                    if (purchase.isAcknowledged()) {
                        Log.d("PurchaseMade", "App purchased weekly")
                        markPurchased(listener)
                    } else {
                        // An unacknowledged purchase changes no flag here; the flag follows the
                        // acknowledgement callback.
                        acknowledgeAndNotify(purchase, listener)
                    }
                    return
                }
                purchase.getProducts().contains("monthly_screen_mirroring") -> {
                    if (purchase.isAcknowledged()) {
                        Log.d("PurchaseMade", "App purchased monthly")
                        markPurchased(listener)
                        when {
                            // The first of the three CastUtils checks that returns true selects
                            // the premium_1, premium_2 or premium_3 event names. When none is true
                            // no event is logged, and a null application also skips them.
                            CastUtils.getPriceScaleFactor() -> {
                                application?.let { ViewUtils.logEvent(it, "premium_1_monthly_successful") }
                                application?.let { ViewUtils.logEventWithExtras(it, "premium_1_monthly_successful", "premium1_monthly_button", "Premium1_Activity") }
                            }
                            CastUtils.getPremiumPurchased() -> {
                                application?.let { ViewUtils.logEvent(it, "premium_2_monthly_successful") }
                                application?.let { ViewUtils.logEventWithExtras(it, "premium_2_monthly_successful", "premium2_monthly_button", "Premium2_Activity") }
                            }
                            CastUtils.isAdWatched() -> {
                                application?.let { ViewUtils.logEvent(it, "premium_3_monthly_successful") }
                                application?.let { ViewUtils.logEventWithExtras(it, "premium_3_monthly_successful", "premium3_monthly_button", "Premium3_Activity") }
                            }
                        }
                    } else {
                        acknowledgeAndNotify(purchase, listener)
                    }
                    return
                }
                purchase.getProducts().contains("annually_screen_mirroring") -> {
                    if (purchase.isAcknowledged()) {
                        Log.d("PurchaseMade", "App purchased yearly")
                        markPurchased(listener)
                        when {
                            CastUtils.getPriceScaleFactor() -> {
                                application?.let { ViewUtils.logEvent(it, "premium_1_yearly_successful") }
                                application?.let { ViewUtils.logEventWithExtras(it, "premium_1_yearly_successful", "premium1_yearly_button", "Premium1_Activity") }
                            }
                            CastUtils.getPremiumPurchased() -> {
                                application?.let { ViewUtils.logEvent(it, "premium_2_yearly_successful") }
                                application?.let { ViewUtils.logEventWithExtras(it, "premium_2_yearly_successful", "premium2_yearly_button", "Premium2_Activity") }
                            }
                            CastUtils.isAdWatched() -> {
                                application?.let { ViewUtils.logEvent(it, "premium_3_yearly_successful") }
                                application?.let { ViewUtils.logEventWithExtras(it, "premium_3_yearly_successful", "premium3_yearly_button", "Premium3_Activity") }
                            }
                        }
                    } else {
                        acknowledgeAndNotify(purchase, listener)
                    }
                    return
                }
                // Logs the same yearly event names as annually_screen_mirroring.
                purchase.getProducts().contains("annually_non_trial_screen_mirroring") -> {
                    if (purchase.isAcknowledged()) {
                        Log.d("PurchaseMade", "App purchased yearly")
                        markPurchased(listener)
                        when {
                            CastUtils.getPriceScaleFactor() -> {
                                application?.let { ViewUtils.logEvent(it, "premium_1_yearly_successful") }
                                application?.let { ViewUtils.logEventWithExtras(it, "premium_1_yearly_successful", "premium1_yearly_button", "Premium1_Activity") }
                            }
                            CastUtils.getPremiumPurchased() -> {
                                application?.let { ViewUtils.logEvent(it, "premium_2_yearly_successful") }
                                application?.let { ViewUtils.logEventWithExtras(it, "premium_2_yearly_successful", "premium2_yearly_button", "Premium2_Activity") }
                            }
                            CastUtils.isAdWatched() -> {
                                application?.let { ViewUtils.logEvent(it, "premium_3_yearly_successful") }
                                application?.let { ViewUtils.logEventWithExtras(it, "premium_3_yearly_successful", "premium3_yearly_button", "Premium3_Activity") }
                            }
                        }
                    } else {
                        acknowledgeAndNotify(purchase, listener)
                    }
                    return
                }
                // This branch logs no analytics event.
                purchase.getProducts().contains("annually_discounted_screen_mirroring") -> {
                    if (purchase.isAcknowledged()) {
                        Log.d("PurchaseMade", "App purchased yearly discounted")
                        markPurchased(listener)
                    } else {
                        acknowledgeAndNotify(purchase, listener)
                    }
                    return
                }
                purchase.getProducts().contains("lifetime_screen_mirroring") -> {
                    if (purchase.isAcknowledged()) {
                        Log.d("PurchaseMade", "App purchased life time")
                        Log.d("PurchaseMade", "App purchased lifetime")
                        Log.d("PurchaseMade", "purchased lifetime")
                        // Sets the lifetime flag without calling markPurchased, so hasSubscription
                        // is untouched.
                        SubscriptionChecker.setLifetimeStatus(true)
                        hasLifetime = true
                        when {
                            CastUtils.getPriceScaleFactor() -> {
                                application?.let { ViewUtils.logEvent(it, "premium_1_lifetime_successful") }
                                application?.let { ViewUtils.logEventWithExtras(it, "premium_1_lifetime_successful", "premium1_lifetime_button", "Premium1_Activity") }
                            }
                            CastUtils.getPremiumPurchased() -> {
                                application?.let { ViewUtils.logEvent(it, "premium_2_lifetime_successful") }
                                application?.let { ViewUtils.logEventWithExtras(it, "premium_2_lifetime_successful", "premium2_lifetime_button", "Premium2_Activity") }
                            }
                            CastUtils.isAdWatched() -> {
                                application?.let { ViewUtils.logEvent(it, "premium_3_lifetime_successful") }
                                application?.let { ViewUtils.logEventWithExtras(it, "premium_3_lifetime_successful", "premium3_lifetime_button", "Premium3_Activity") }
                            }
                        }
                    } else {
                        acknowledgeAndNotify(purchase, listener)
                    }
                    return
                }
            }
        }
    }

    fun launchBillingFlow(activity: InjectedActivity<*>, productDetails: ProductDetails) {
        Log.d("billing_logs", productDetails.getProductId())
        // AdsBannerLoader builds the product parameters from the details and the first
        // subscription offer's token. The product must have subscription offers, and that token
        // must be non-empty, or require throws IllegalArgumentException.
        val productDetailsParams = AdsBannerLoader().apply {
            setSession(productDetails)
            val offers = productDetails.getSubscriptionOfferDetails()
            offers!!
            val offerToken = offers[0].getOfferToken()
            require(!TextUtils.isEmpty(offerToken)) { "offerToken can not be empty" }
            setPrimary(offerToken)
        }
        val flowParams = BillingFlowParams.newBuilder().apply {
            // The immutable list from buildParams is copied into an ArrayList for the builder.
            setProductDetailsParams(ArrayList(productDetailsParams.buildParams().asImmutableList()))
        }.build()
        val client = billingClient!!
        // Code 3 shows the billing-unavailable message; any code other than 0 and 3 shows the
        // generic billing-flow error toast.
        when (client.launchBillingFlow(activity, flowParams).responseCode) {
            // 0: the billing flow was launched
            0 -> {}
            3 -> ViewUtils.showToastWithDuration(activity, activity.getString(R.string.billing_unavailable), 0)
            else -> {
                Log.d("billing_logs", "subscription_billing_flow called ")
                ViewUtils.showToast(activity, activity.getString(R.string.billing_flow_error))
            }
        }
    }

    fun queryInAppPurchases() {
        Log.d("billing_logs", "onetime_purchase_status ")
        Log.d("PurchaseMade", "onetime_purchase_status")
        // Returns early when a subscription is already known, so no one-time query is issued.
        if (hasSubscription) return
        val client = billingClient!!
        val builder = QueryPurchasesParamsBuilder(1)
        builder.productType = "inapp"
        val params = builder.build()
        // Only params.productType reaches queryAsync; the rest of the built params is not used.
        client.queryAsync(params.productType, QueryResponseListener(28))
    }

    fun querySubscriptions() {
        if (hasSubscription) return
        val client = billingClient!!
        val builder = QueryPurchasesParamsBuilder(1)
        builder.productType = "subs"
        val params = builder.build()
        client.queryAsync(params.productType, QueryResponseListener(27))
        // Runs after the subscription query is issued, and checks hasSubscription again itself.
        queryInAppPurchases()
    }

    /**
     * Failures go to PurchaseErrorHandler, which ignores them, and success goes to
     * PurchaseCallback branch 0, which casts activity to BannerHost. Unlike purchase and
     * subscribe, no purchaseOutcome is posted.
     */
    fun purchaseProduct(activity: BannerHost, storeProduct: StoreProduct) {
        Purchases.sharedInstance.purchaseWith(
            PurchaseParams.Builder(activity, storeProduct).build(),
            PurchaseErrorHandler.errorCallback,
            PurchaseCallback(0, activity)
        )
    }

    /**
     * Builds the same request as acknowledgeAndNotify, but requires billingClient and reports to
     * ResultCallbackAdapter with this purchase rather than to PurchaseListener.
     */
    fun acknowledgePurchase(purchase: Purchase) {
        val purchaseToken = purchase.getPurchaseToken()
        requireNotNull(purchaseToken) { "Purchase token must be set" }
        val request = AcknowledgeParams().apply { token = purchaseToken }
        val client = billingClient!!
        client.acknowledgeAsync(request, ResultCallbackAdapter(25, purchase))
    }

    fun querySubscriptionPurchases() {
        // Unlike querySubscriptions, this has no hasSubscription guard and no one-time follow-up,
        // and it returns quietly without a client.
        val client = billingClient ?: return
        val builder = QueryPurchasesParamsBuilder(1)
        builder.productType = "subs"
        client.queryAsync(builder.build().productType, QueryResponseListener(27))
    }

    /** Starts the billing connection when a client exists and is not connected yet. */
    fun initialize() {
        val client = billingClient ?: return
        if (!client.isReady) client.startConnection(defaultHandler)
    }

    /** Runs [block] on the main thread of [activity] with the purchase flags as last answered. */
    fun ensurePurchasesReady(activity: Activity?, block: () -> Unit) {
        // With a null activity, block is dropped without running.
        activity?.runOnUiThread(block)
    }

    /**
     * Play Billing purchase of [product] with its first subscription offer (none for the lifetime
     * product). The outcome arrives at resultCallback; without a product, an activity or a
     * connected client nothing is launched and the status is "failed".
     */
    fun launchPurchase(product: ProductDetails?, activity: Activity?) {
        val client = billingClient
        if (product == null || activity == null || client == null || !client.isReady) {
            Log.d("billing_logs", "launchPurchase: billing not ready")
            purchaseOutcome.postValue("failed")
            return
        }
        val params = com.android.billingclient.api.BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(product.getDetails())
        // firstOrNull leaves the offer token unset when the list is null or empty, so one-time
        // products launch without one.
        product.getSubscriptionOfferDetails()?.firstOrNull()?.let { params.setOfferToken(it.getOfferToken()) }
        val flowParams = BillingFlowParams.newBuilder().setProductDetailsParams(listOf(params.build())).build()
        // The response code is not checked here; unlike launchBillingFlow, no toast is shown when
        // the launch fails.
        client.launchBillingFlow(activity, flowParams)
    }

    /**
     * RevenueCat purchase of package [packageId] in offering [offeringId]. Success goes to
     * PurchaseCallback branch 0 and then posts "success"; errors and cancellations post their
     * status and change no flag.
     */
    fun subscribe(activity: Activity, offeringId: String, packageId: String) {
        Purchases.sharedInstance.getOfferingsWith({ error ->
            Log.d("PurchaseMade", "offerings error: ${error.message}")
            purchaseOutcome.postValue("failed")
        }) { offerings ->
            val rcPackage = offerings.getOffering(offeringId)?.availablePackages?.firstOrNull { it.identifier == packageId }
            if (rcPackage == null) {
                Log.d("PurchaseMade", "package $packageId not offered")
                purchaseOutcome.postValue("failed")
            } else {
                Purchases.sharedInstance.purchaseWith(
                    PurchaseParams.Builder(activity, rcPackage).build(),
                    { error, userCancelled ->
                        Log.d("PurchaseMade", "purchase error: ${error.message}")
                        // Cancellation is reported separately from other errors; neither changes a
                        // flag.
                        purchaseOutcome.postValue(if (userCancelled) "cancelled" else "failed")
                    },
                    { transaction, customerInfo ->
                        PurchaseCallback(0, activity).invoke(transaction, customerInfo)
                        purchaseOutcome.postValue("success")
                    }
                )
            }
        }
    }

    /**
     * The four wrappers share one offering and differ only in the package identifier.
     */
    fun subscribeAnnual(activity: Activity) =
        subscribe(activity, "premium_screen_4_offers", "premium_screen_4_yearly_non_trial")

    fun subscribeAnnualTrail(activity: Activity) =
        subscribe(activity, "premium_screen_4_offers", "premium_screen_4_yearly_with_trial")

    fun subscribeMonthly(activity: Activity) =
        subscribe(activity, "premium_screen_4_offers", "premium_screen_4_monthly_non_trial")

    /**
     * The purchase is recorded as lifetime only if the transaction's product ids contain
     * lifetime_screen_mirroring; otherwise PurchaseCallback treats it as a subscription.
     */
    fun subscribelifeTime(activity: Activity) =
        subscribe(activity, "premium_screen_4_offers", "premium_screen_4_lifetime_promotional")

    /** RevenueCat purchase of [storeProduct], reported like [subscribe]. */
    fun purchase(activity: Activity, storeProduct: StoreProduct) {
        Purchases.sharedInstance.purchaseWith(
            PurchaseParams.Builder(activity, storeProduct).build(),
            { error, userCancelled ->
                Log.d("PurchaseMade", "purchase error: ${error.message}")
                purchaseOutcome.postValue(if (userCancelled) "cancelled" else "failed")
            },
            { transaction, customerInfo ->
                PurchaseCallback(0, activity).invoke(transaction, customerInfo)
                purchaseOutcome.postValue("success")
            }
        )
    }

    fun sendSupportEmail() {
        // The body holds the current date, Build.MANUFACTURER and Build.MODEL, assembled by
        // EmailBodyBuilder and LogUtils.
        val body = LogUtils.joinLines(
            "\n\n",
            EmailBodyBuilder.appendWithNewline(
                StringBuilder().append(Date(System.currentTimeMillis()).toString()).append('\n')
                    .append(Build.MANUFACTURER).append('\n'),
                Build.MODEL,
                '\n'
            )
        )
        try {
            // SENDTO with a mailto: URI targets email handlers; the recipient and subject come
            // from string resources.
            Intent("android.intent.action.SENDTO").apply {
                data = Uri.parse("mailto:")
                putExtra("android.intent.extra.EMAIL", arrayOf(application?.getResources()?.getString(R.string.support_email)))
                putExtra("android.intent.extra.SUBJECT", "${application?.getResources()?.getString(R.string.app_name)} Pro Support")
                putExtra("android.intent.extra.TEXT", body)
            }.let { intent ->
                val packageManager = application?.getPackageManager()
                // Without an application there is no package manager, so this is null. The
                // fallback below then finds no message either, and the whole call does nothing
                // visible.
                val primaryPackage = if (packageManager != null) intent.resolveActivity(packageManager) else null
                if (primaryPackage != null) {
                    intent.addFlags(268435456)
                    if (application != null) {
                        application?.startActivity(intent)
                        return
                    }
                    return
                }
                // Reached when no installed app resolves the intent.
                val message = application?.getString(R.string.no_email_app)
                if (message != null && application != null) {
                    application?.let { ViewUtils.showToast(it, message) }
                }
            }
        } catch (e: Exception) {
            // Any exception while building or starting the intent shows this message instead.
            val message = application?.getString(R.string.email_app_error)
            if (message != null && application != null) {
                application?.let { ViewUtils.showToast(it, message) }
            }
        }
    }
}
