/*
 * Receives AppsFlyer's install and app-open attribution callbacks and only writes each outcome, a
 * data map or an error text, to the debug log under one tag; nothing is stored or passed on.
 */
package app.analytics

import android.util.Log
import com.appsflyer.AppsFlyerConversionListener as ConversionListener

/** Logs the install attribution AppsFlyer reports. */
class AppsFlyerConversionListener : ConversionListener {
    /**
     * A null map is not an error here: the string template prints it as "null".
     */
    override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
        Log.d(TAG, "conversion data: $conversionData")
    }

    override fun onConversionDataFail(error: String?) {
        Log.d(TAG, "conversion data failed: $error")
    }

    override fun onAppOpenAttribution(attributionData: MutableMap<String, String>?) {
        Log.d(TAG, "app open attribution: $attributionData")
    }

    override fun onAttributionFailure(error: String?) {
        Log.d(TAG, "attribution failed: $error")
    }

    private companion object {
        const val TAG = "AppsFlyer"
    }
}
