// Stands in for RevenueCat's renamed GoogleDeviceIdentifiersFetcher lambda (internal to the served library): collects the device identifiers and hands them to the completion.
package attribution

import android.app.Application
import android.provider.Settings

class GoogleDeviceIdentifiersFetcher {

    /** No Play services here, so no advertising id: only the Android id and the IP flag. */
    fun collect(application: Application): Map<String, String> {
        val ids = LinkedHashMap<String, String>()
        Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID)?.let { ids["\$androidId"] = it }
        ids["\$ip"] = "true"
        return ids
    }

    companion object {
        @JvmStatic
        fun a(fetcher: GoogleDeviceIdentifiersFetcher, application: Application, completion: Function1<Any?, Unit>) {
            completion(fetcher.collect(application))
        }
    }
}
