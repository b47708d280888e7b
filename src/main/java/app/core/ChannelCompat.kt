package app.core

import android.app.NotificationChannel
import android.app.NotificationManager
import android.media.AudioAttributes
import android.net.Uri

/**
 * The mirroring service's two notification channels: the start/stop channel its foreground
 * notification uses, and the channel of its error messages. Quiet: no vibration, lights or badge.
 */
object ChannelCompat {
    const val SERVICE_CHANNEL_ID = " com.screen.mirroring.cast.tv.NOTIFICATION_CHANNEL_START_STOP"
    const val ERROR_CHANNEL_ID = " com.screen.mirroring.cast.tv.NOTIFICATION_CHANNEL_ERROR"
    private const val SERVICE_CHANNEL_NAME = "Screen mirroring"
    private const val ERROR_CHANNEL_NAME = "Screen mirroring errors"

    /** Nothing to set up before the channels: they are created on [manager] by the caller. */
    @Suppress("UNUSED_PARAMETER")
    fun prepare(manager: NotificationManager) = Unit

    /** Marks the start of one channel's set-up; the channels share no state. */
    fun beginChannel() = Unit

    fun newPrimaryChannel(): NotificationChannel =
        NotificationChannel(SERVICE_CHANNEL_ID, SERVICE_CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW)

    fun newSecondaryChannel(): NotificationChannel =
        NotificationChannel(ERROR_CHANNEL_ID, ERROR_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)

    fun setSound(channel: NotificationChannel, sound: Uri?) {
        channel.setSound(
            sound,
            AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build(),
        )
    }

    fun configureChannel(channel: NotificationChannel) {
        channel.lockscreenVisibility = android.app.Notification.VISIBILITY_PUBLIC
    }

    fun configureChannelAlerts(channel: NotificationChannel) {
        channel.enableVibration(false)
        channel.enableLights(false)
    }

    fun configureChannelDisplay(channel: NotificationChannel) {
        channel.setShowBadge(false)
    }

    /** The channel of the service's foreground notification, or null while it does not exist. */
    fun findServiceChannel(manager: NotificationManager): NotificationChannel? =
        manager.getNotificationChannel(SERVICE_CHANNEL_ID)
}
