/*
 * Gathers a notification's parts in mutable fields and turns them into a Notification through
 * NotificationCompat. Callers fill the public fields, the notification object's icon, sound and
 * vibration, the action list, the large icon and flags. Then they call build, which reads all of
 * these at that moment. Audio attributes and extra flags are written onto the built result after
 * the compat builder finishes. limitLength trims text to a fixed cap.
 */
package notify

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat

/** One action button of a notification. */
data class NotificationAction(val icon: Int, val title: CharSequence?, val intent: PendingIntent?)

/**
 * Collects a notification's parts and builds it on [channelId]. [notification] holds the fields set
 * directly on the result (small icon, sound, vibration, audio attributes).
 */
class NotificationBuilder(private val context: Context, private val channelId: String) {
    val notification = Notification()
    var foregroundBehavior: Int = NotificationCompat.FOREGROUND_SERVICE_DEFAULT
    var category: String? = null
    var priority: Int = NotificationCompat.PRIORITY_DEFAULT
    var contentTitle: CharSequence? = null
    var contentText: CharSequence? = null
    var contentIntent: PendingIntent? = null
    val actions = ArrayList<NotificationAction>()
    private var largeIcon: Bitmap? = null
    /**
     * addFlag ORs flags in here. Only FLAG_ONGOING_EVENT also drives setOngoing, but every bit is
     * ORed onto the built notification's flags.
     */
    private var extraFlags = 0

    fun setLargeIcon(icon: Bitmap?) {
        largeIcon = icon
    }

    fun addFlag(flag: Int) {
        extraFlags = extraFlags or flag
    }

    fun build(): Notification {
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(notification.icon)
            .setContentTitle(contentTitle)
            .setContentText(contentText)
            .setContentIntent(contentIntent)
            .setLargeIcon(largeIcon)
            .setCategory(category)
            .setPriority(priority)
            .setForegroundServiceBehavior(foregroundBehavior)
            .setOngoing(extraFlags and Notification.FLAG_ONGOING_EVENT != 0)
        @Suppress("DEPRECATION")
        notification.sound?.let { builder.setSound(it, notification.audioStreamType) }
        notification.vibrate?.let { builder.setVibrate(it) }
        actions.forEach { builder.addAction(it.icon, it.title, it.intent) }
        val built = builder.build()
        // This is set after build, so it replaces any audio attributes the compat builder derived
        // from the sound.
        notification.audioAttributes?.let { built.audioAttributes = it }
        built.flags = built.flags or extraFlags
        return built
    }

    companion object {
        /**
         * 5 * 1024 = 5120 characters, so a 6000-character text keeps only its first 5120.
         */
        private const val MAX_LENGTH = 5 * 1024

        /** Cuts a text to the length a notification keeps. */
        fun limitLength(text: CharSequence?): CharSequence? =
            if (text != null && text.length > MAX_LENGTH) text.subSequence(0, MAX_LENGTH) else text
    }
}
