// Stands in for RevenueCat's BillingWrapper query callbacks (the served class is internal to the library): each hands
// a query's answer to its listener once; a second answer to the same query is logged and dropped.
package app.revenuecat

import android.util.Log
import app.core.BillingResult
import app.core.QueryListener
import app.core.ResultListener
import kotlin.jvm.internal.w_2
import java.util.Date

class BillingWrapper {
    companion object {
        private const val TAG = "Purchases"

        /** Answer of a query for product type [name] started at [date]; [responded] marks that one was given. */
        @JvmStatic
        fun k(wrapper: BillingWrapper, name: String, date: Date, listener: QueryListener, responded: w_2, result: BillingResult, list: List<*>) {
            if (firstAnswer(name, date, responded, result)) {
                listener.onQueryResult(result, list)
            }
        }

        /** The same for a result listener. */
        @JvmStatic
        fun b(wrapper: BillingWrapper, name: String, date: Date, listener: ResultListener, responded: w_2, result: BillingResult, list: List<*>) {
            if (firstAnswer(name, date, responded, result)) {
                listener.onReceiveResult(result, list)
            }
        }

        private fun firstAnswer(name: String, date: Date, responded: w_2, result: BillingResult): Boolean {
            synchronized(responded) {
                if (responded.a) {
                    Log.w(TAG, "BillingClient query for $name already answered; dropping response code ${result.responseCode}")
                    return false
                }
                responded.a = true
            }
            Log.d(TAG, "BillingClient query for $name took ${System.currentTimeMillis() - date.time} ms")
            return true
        }
    }
}
