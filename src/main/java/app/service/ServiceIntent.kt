package app.service

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import com.example.screenmirroring.chromecast.service.AppService
import compat.ServiceStarter
import logging.ErrorLog
import reporting.ErrorReport

sealed class ServiceIntent : Parcelable {
    /**
     * Logs show only the subclass name, never the field values.
     */
    override fun toString(): String = javaClass.simpleName

    /** Sends the [ServiceIntent] to the [AppService] via [Context.startForegroundService] on
     * Android O and newer, otherwise via [Context.startService]. Failures are ignored. */
    fun send(context: Context) {
        // Recorded before the start attempt, so a failed send still leaves a log entry.
        ErrorLog.record(ErrorReport.format(context, "sendToAppService", toString()))

        try {
            val intent = createIntent(context)
            if (this is PremiumScreen) {
                // From Android O, background apps may not call startService, so the foreground
                // start is used there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ServiceStarter.startForeground(context, intent)
                } else {
                    context.startService(intent)
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ServiceStarter.startForeground(context, intent)
                } else {
                    context.startService(intent)
                }
            }
        } catch (e: Exception) {
            // Starting the service is best effort.
        }
    }

    /** Creates a [Intent] to be sent to the [AppService], with this [ServiceIntent] as the intent's
     * EXTRA_PARCELABLE extra. */
    fun createIntent(context: Context): Intent {
        return Intent(context.applicationContext, AppService::class.java).apply {
            // The service reads this instance back under this key, and NotificationHelper uses the
            // same key for its action extras.
            putExtra("EXTRA_PARCELABLE", this@ServiceIntent)
        }
    }
}
