/*
 * Builds and shows the foreground notification of the mirroring service.
 * createNotificationChannels registers two channels and clears the remembered type.
 * startForeground then promotes a Service with the notification from buildNotification, but only
 * when the requested NotificationType differs from the last one recorded. buildNotification sets
 * the launcher icon as large icon and a tap intent into MirroringScreenActivity, copies channel
 * sound and vibration on Android O and newer, and adds a title, text and actions that depend on
 * the type. currentType is the shared state, so calling createNotificationChannels again makes the
 * next startForeground run.
 */
package app.service

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import app.core.ChannelCompat
import com.example.screenmirroring.R
import com.example.screenmirroring.chromecast.ui.activity.MirroringScreenActivity
import foreground.ForegroundStarter
import logging.ErrorLog
import notify.AudioAttributesHelper
import notify.NotificationAction
import notify.NotificationBuilder
import reporting.ErrorReport

internal class NotificationHelper(private val application: Application) {
    private val appContext = application.applicationContext
    /**
     * Used both for registering channels and for the service channel lookup in buildNotification.
     */
    val notificationManager =
        appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * Last type passed to startForeground. Null means none yet, so the first call always goes
     * ahead.
     */
    private var currentType: NotificationType? = null
    /**
     * Every PendingIntent built here is immutable, and the action intents add FLAG_UPDATE_CURRENT
     * on top.
     */
    private val pendingIntentFlags = PendingIntent.FLAG_IMMUTABLE

    /**
     * Creates the two notification channels used by the service.
     */
    fun createNotificationChannels() {
        currentType = null
        notificationManager.apply {
            // Each channel is built in a fixed order: beginChannel, create the channel, set the
            // default notification sound, configure it, then register it with the manager.
            ChannelCompat.prepare(this)
            ChannelCompat.beginChannel()
            val mediaChannel = ChannelCompat.newPrimaryChannel()
            ChannelCompat.setSound(mediaChannel, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            ChannelCompat.configureChannel(mediaChannel)
            ChannelCompat.configureChannelAlerts(mediaChannel)
            ChannelCompat.configureChannelDisplay(mediaChannel)
            createNotificationChannel(mediaChannel)

            // The second channel starts again with beginChannel and repeats the same sequence as
            // the first.
            ChannelCompat.beginChannel()
            val castingChannel = ChannelCompat.newSecondaryChannel()
            ChannelCompat.setSound(castingChannel, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            ChannelCompat.configureChannel(castingChannel)
            ChannelCompat.configureChannelAlerts(castingChannel)
            ChannelCompat.configureChannelDisplay(castingChannel)
            createNotificationChannel(castingChannel)
        }
    }

    fun startForeground(service: Service, notificationType: NotificationType) {
        // An unchanged type skips rebuilding and reposting the same notification.
        if (currentType != notificationType) {
            var exception: Exception? = null
            try {
                // On Android 14 and newer the start goes through ForegroundStarter, and older
                // versions call Service.startForeground directly with the type's id.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    ForegroundStarter.startForeground(
                        service,
                        notificationType.id,
                        buildNotification(notificationType),
                    )
                } else {
                    service.startForeground(notificationType.id,
                        buildNotification(notificationType))
                }
            } catch (e: Exception) {
                exception = e
            }
            if (exception != null) {
                Log.d("APP_SERVICE_START_FOREGG",
                    "showForegroundNotification: ${exception.message}")
                exception.printStackTrace()
            }

            // Recorded whether or not the start threw, so a repeat call with the same type does
            // nothing.
            currentType = notificationType
        }
    }

    fun buildNotification(notificationType: NotificationType): Notification {
        ErrorLog.trace(ErrorReport.format(this, "getForegroundNotification", "NotificationType: $notificationType"))
        val builder = NotificationBuilder(appContext, " com.screen.mirroring.cast.tv.NOTIFICATION_CHANNEL_START_STOP")
        with(builder) {
            // On Android O and newer, priority 0 is replaced by the channel importance when the
            // service channel is found.
            foregroundBehavior = 1
            category = "service"
            priority = 0
        }

        // Draws the app icon into a bitmap of its intrinsic size for the large icon.
        val drawable = com.bumptech.glide.f_2.F(appContext, R.mipmap.ic_launcher)
        // A bitmap that already has the intrinsic size is reused as is. For example, a 192x192
        // bitmap with a 96x96 intrinsic size is scaled to 96x96. A null drawable passes null to
        // setLargeIcon.
        val largeIcon: Bitmap? = if (drawable != null) {
            val width = drawable.intrinsicWidth
            val height = drawable.intrinsicHeight
            if (drawable is BitmapDrawable) {
                // A BitmapDrawable without a bitmap aborts the build with
                // IllegalArgumentException.
                val source = drawable.bitmap ?: throw IllegalArgumentException("bitmap is null")
                if (width == source.width && height == source.height) {
                    source
                } else {
                    Bitmap.createScaledBitmap(source, width, height, true)
                }
            } else {
                val bounds = drawable.bounds
                val left = bounds.left
                val top = bounds.top
                val right = bounds.right
                val bottom = bounds.bottom
                // Bitmap.createBitmap rejects a zero or negative size, so a drawable without
                // intrinsic dimensions makes this throw.
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                // Bounds are moved to the bitmap's origin only while drawing and are restored
                // afterwards, so the drawable keeps its own bounds.
                drawable.setBounds(0, 0, width, height)
                drawable.draw(Canvas(bitmap))
                drawable.setBounds(left, top, right, bottom)
                bitmap
            }
        } else {
            null
        }
        builder.setLargeIcon(largeIcon)

        val contentIntent = Intent(appContext.applicationContext, MirroringScreenActivity::class.java)
        // REORDER_TO_FRONT brings an existing MirroringScreenActivity forward instead of stacking
        // another instance.
        contentIntent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        // The request codes 0 here and 1, 2 and 3 below keep the PendingIntents distinct. The open
        // action targets the same activity and differs only in extras, which PendingIntent
        // matching ignores. With a shared code, its FLAG_UPDATE_CURRENT would rewrite this
        // intent's extras.
        builder.contentIntent = PendingIntent.getActivity(appContext, 0, contentIntent, pendingIntentFlags)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.let {
                // Sound, importance and vibration pattern are copied only when the service channel
                // exists; otherwise the builder values stay.
                ChannelCompat.findServiceChannel(it)?.let {
                    @Suppress("DEPRECATION")
                    with(builder.notification) {
                        sound = it.sound
                        audioStreamType = -1
                        audioAttributes = AudioAttributesHelper.build(
                            AudioAttributesHelper.setUsage(
                                AudioAttributesHelper.setContentType(AudioAttributesHelper.newBuilder(), 4),
                                5,
                            )
                        )
                    }
                    builder.priority = it.importance
                    @Suppress("DEPRECATION")
                    builder.notification.vibrate = it.vibrationPattern
                }
            }
        }

        with(notificationType) {
            // Only two types are handled, and any other type throws IllegalArgumentException.
            when (this) {
                NotificationType.CASTING_NOTIFICATION_ID -> {
                    builder.contentTitle = NotificationBuilder.limitLength(application.getString(R.string.casting_notification_title))
                    builder.contentText = NotificationBuilder.limitLength(appContext.getString(R.string.casting_notification_text))
                    builder.notification.icon = R.drawable.ic_notification

                    // The open action reopens MirroringScreenActivity with ScreenRequest under
                    // EXTRA_PARCELABLE, the same key ServiceIntent.createIntent uses.
                    builder.actions.add(
                        NotificationAction(
                            R.drawable.ic_notification,
                            appContext.getString(R.string.notification_action_open),
                            PendingIntent.getActivity(
                                appContext,
                                1,
                                Intent(appContext.applicationContext, MirroringScreenActivity::class.java).apply {
                                    flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                                    putExtra("EXTRA_PARCELABLE", ScreenRequest)
                                },
                                pendingIntentFlags or PendingIntent.FLAG_UPDATE_CURRENT,
                            )
                        )
                    )

                    // The help action starts the service intent built by FaqEntryPoint.
                    builder.actions.add(
                        NotificationAction(
                            R.drawable.ic_notification,
                            appContext.getString(R.string.notification_action_help),
                            PendingIntent.getService(
                                appContext,
                                3,
                                FaqEntryPoint.createIntent(appContext),
                                pendingIntentFlags or PendingIntent.FLAG_UPDATE_CURRENT,
                            )
                        )
                    )
                }
                NotificationType.COMMAND_PENDING_NOTIFICATION_ID -> {
                    builder.contentTitle = NotificationBuilder.limitLength(appContext.getString(R.string.pending_notification_title))
                    builder.contentText = NotificationBuilder.limitLength(appContext.getString(R.string.pending_notification_text))
                    builder.notification.icon = R.drawable.ic_notification
                    // The pending state has a single action, which starts the service intent made
                    // by MediaItemClick.
                    builder.actions.add(
                        NotificationAction(
                            R.drawable.ic_notification,
                            appContext.getString(R.string.pending_notification_action),
                            PendingIntent.getService(
                                appContext,
                                2,
                                MediaItemClick.createIntent(appContext),
                                pendingIntentFlags or PendingIntent.FLAG_UPDATE_CURRENT,
                            )
                        )
                    )
                }
                else -> throw IllegalArgumentException("Unexpected notification type: $this")
            }
        }

        // Marks the notification as ongoing.
        builder.addFlag(Notification.FLAG_ONGOING_EVENT)

        // Each call builds a new Notification; nothing is cached between calls.
        return builder.build()
    }

}
