package com.example.screenmirroring.chromecast.service

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.ServiceCompat
import androidx.lifecycle.MutableLiveData
import app.cast.ConnectState
import app.cast.ConnectedState
import app.mirror.MirrorServer
import app.service.BrowserStartAction
import app.service.BrowserStopAction
import app.service.CastIntent
import app.service.FaqEntryPoint
import app.service.MediaItemClick
import app.service.NotificationHelper
import app.service.NotificationType
import app.service.ServiceIntent
import app.state.NotificationDismissed
import app.state.ServiceState
import java.util.concurrent.atomic.AtomicReference
import logging.ErrorLog
import reporting.ErrorReport

/**
 * The screen-mirroring foreground service. [BrowserStartAction] starts the HTTP server and asks a
 * mirroring screen for capture consent ([CaptureRequest]); the consent comes back as a
 * [CastIntent] and starts the capture; [BrowserStopAction] or the notification's stop ends both
 * and the service. The screens follow it through [messages].
 */
class AppService : Service() {

    /** The last failure or end reported by the session; null while it runs normally. */
    val state = AtomicReference<ServiceState?>(null)

    private val mainHandler = Handler(Looper.getMainLooper())
    private lateinit var helper: NotificationHelper
    private var mirrorServer: MirrorServer? = null
    private var foreground = false

    internal fun notificationHelper(): NotificationHelper = helper

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        helper = NotificationHelper(application)
        helper.createNotificationChannels()
        // Once the server listens, the screens are told again so they show its address.
        mirrorServer = MirrorServer(this, ::onSessionState) {
            mainHandler.post { messages.value?.let { messages.value = it } }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        @Suppress("DEPRECATION")
        val command = intent?.getParcelableExtra<ServiceIntent>("EXTRA_PARCELABLE")
        ErrorLog.info(ErrorReport.format(this, "onStartCommand", command.toString()))
        val session = mirrorServer ?: return START_NOT_STICKY
        when (command) {
            BrowserStartAction -> if (session.isCapturing) {
                // Already mirroring: the screens are only told so again.
                publish(ConnectedState(isMirroring = true, isDisconnected = false))
            } else {
                state.set(null)
                showNotification(NotificationType.COMMAND_PENDING_NOTIFICATION_ID)
                session.startServer()
                publish(CaptureRequest)
            }
            is CastIntent -> {
                state.set(null)
                showNotification(NotificationType.CASTING_NOTIFICATION_ID)
                if (session.server.engine == null) session.startServer()
                session.startCapture(command.intent)
                publish(ConnectedState(isMirroring = true, isDisconnected = false))
            }
            BrowserStopAction, FaqEntryPoint, MediaItemClick -> stopMirroring()
            else -> if (!session.isCapturing && session.server.engine == null) stopMirroring()
        }
        return START_NOT_STICKY
    }

    /** Puts the service in the foreground with [type]'s notification. */
    private fun showNotification(type: NotificationType) {
        helper.startForeground(this, type)
        foreground = true
    }

    private fun onSessionState(newState: ServiceState) {
        state.set(newState)
        // The capture ended or the server failed: a running session is over.
        if (foreground) stopMirroring()
        if (newState != NotificationDismissed) {
            ErrorLog.error(ErrorReport.format(this, "onSessionState", newState.toString()))
        }
    }

    private fun stopMirroring() {
        // A stop that started the service still owes the foreground start it was launched with.
        if (!foreground) showNotification(NotificationType.COMMAND_PENDING_NOTIFICATION_ID)
        mirrorServer?.stop()
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
        foreground = false
        helper.createNotificationChannels()
        publish(ConnectedState(isMirroring = false, isDisconnected = false))
        stopSelf()
    }

    override fun onDestroy() {
        mirrorServer?.destroy()
        mirrorServer = null
        publish(ConnectedState(isMirroring = false, isDisconnected = false))
        super.onDestroy()
    }

    /** Asks the mirroring screen on top for the user's screen-capture consent. */
    object CaptureRequest : ConnectState() {
        override fun toString(): String = "CaptureRequest"
    }

    companion object {
        /** The service's state for the mirroring screens: a [ConnectedState] or a [CaptureRequest]. */
        val messages = MutableLiveData<ConnectState>(ConnectedState(isMirroring = false, isDisconnected = false))

        val isMirroring: Boolean
            get() = (messages.value as? ConnectedState)?.isMirroring == true

        fun publish(message: ConnectState) {
            if (Looper.myLooper() == Looper.getMainLooper()) messages.value = message
            else messages.postValue(message)
        }
    }
}
