/*
 * Restores the saved dark-mode and language choices from shared preferences at startup, then sets
 * up remote config, AppsFlyer, billing, Firebase analytics and network callbacks in that order.
 * The companion keeps the running instance so other code can reach the application context. At the
 * end, the analytics measurement call under the existing comment runs when adb is enabled or when
 * the RevenueCat user ID starts with "$", and the chosen case is logged.
 */
package com.example.screenmirroring.chromecast

import app.ads3.PurchaseManager
import app.analytics.AppsFlyerConversionListener
import app.billing.PendingPurchasesParams
import app.nordelio.CastUtils
import app.nordelio.NetworkStateCallback
import app.core.BillingClient
import app.di2.BaseApplication
import app.di2.RemoteConfigFetcher
import app.firebase.FirebaseAnalyticsHolder
import appcompat.LocaleManager
import app.network2.MultiNetworkCallback
import locales.LocaleTagParser
import coroutines.IoDispatcher
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.internal.measurement.s0_2
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.revenuecat.purchases.Purchases
import android.net.ConnectivityManager
import android.provider.Settings
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScreenStreamApp : BaseApplication() {
    companion object {
        /**
         * Set in onCreate; appContext checks isInitialized first, because reading an unset
         * lateinit field throws.
         */
        lateinit var s: ScreenStreamApp

        /** The application context once onCreate has run, else null. */
        val appContext: android.content.Context?
            get() = if (::s.isInitialized) s.applicationContext else null
    }



    override fun onCreate() {
        super.onCreate()



        // Assigned first, so appContext is non-null for any code that runs during the rest of this
        // setup.
        s = this
        sharedPrefs = getSharedPreferences("screen_mirroring_shared_prefs_db", MODE_PRIVATE)
        sharedPrefs.edit()
        // This local s hides the companion field; true selects night mode 2 and sets
        // castDialogPending, false selects mode 1 and clears it.
        val s = sharedPrefs.getBoolean("dark_mode_on", false)
        if (s) {
            CastUtils.castDialogPending = true
            LocaleManager.setNightMode(2)
        } else {
            CastUtils.castDialogPending = false
            LocaleManager.setNightMode(1)
        }
        // The language is only applied when it differs from the first configured locale; for
        // example, a saved "fr" against a current "en" calls setLocale.
        val lang = sharedPrefs.getString("LANGUAGE", "en")
        val activityRes = resources
        val config = activityRes.configuration
        val currentLocale = config.locales[0]
        if (lang != currentLocale.language) {
            LocaleManager.setLocale(LocaleTagParser.parse(lang))
        }



        PurchaseManager.application = this

        // Runs in a new scope on the IO dispatcher, so onCreate does not wait for the fetch.
        CoroutineScope(IoDispatcher.dispatcher).launch { RemoteConfigFetcher().fetch() }

        val conversionListener: AppsFlyerConversionListener = AppsFlyerConversionListener()
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", conversionListener, this)

        AppsFlyerLib.getInstance().start(this)

        val builder: PendingPurchasesParams.Builder = PendingPurchasesParams.newBuilder()


        Log.e("billing_logs", "Billing Client Method...")

        PurchaseManager.billingClient =
            BillingClient.newBuilder(this, builder.enableOneTimeProducts().build(),PurchaseManager.resultCallback).build()

        // A null client fails this test because null == false is false, so startConnection is only
        // reached on a built client that is not ready.
        if (PurchaseManager.billingClient?.isReady == false) {
            PurchaseManager.billingClient!!.startConnection(PurchaseManager.defaultHandler)
        }

        PurchaseManager.refreshCustomerInfo(this)



        // Double-checked initialisation: the second null test under the lock stops two threads
        // from both assigning the analytics instance.
        if (FirebaseAnalyticsHolder.analytics == null) {
            synchronized(FirebaseAnalyticsHolder.lock) {
                if (FirebaseAnalyticsHolder.analytics == null) {
                    FirebaseAnalyticsHolder.analytics =
                        FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)
                }
            }
        }

        // Two separate default-network callbacks are registered, and the second one also receives
        // the manager.
        val connectivity = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivity.registerDefaultNetworkCallback(NetworkStateCallback())

        val manager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        manager.registerDefaultNetworkCallback(MultiNetworkCallback(5, manager))

        val instance = FirebaseAnalytics.getInstance(this)
        val message: String
        // A missing adb_enabled setting reads as 0, so only an explicit 1 takes this branch.
        if (Settings.Global.getInt(contentResolver, "adb_enabled", 0) == 1) {
            // turn analytics collection off
            val measurement = instance.a
            measurement.f(s0_2(measurement, false, 0))
            message = "Analytics disabled for test device"
        } else {
            // An ID without the "$" prefix returns here, which skips the analytics call and the
            // log.
            if (!Purchases.sharedInstance.appUserID.startsWith("$")) {
                return
            }
            val measurement = instance.a
            measurement.f(s0_2(measurement, false, 0))
            message = "Analytics disabled for test purchase environment"
        }
        Log.d("Firebase", message)

    }
}
