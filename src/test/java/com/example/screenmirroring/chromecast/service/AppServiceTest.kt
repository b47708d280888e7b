package com.example.screenmirroring.chromecast.service

import com.example.screenmirroring.iptv.activities.IptvTestSupport.await
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import app.cast.ConnectedState
import app.prefs.PreferenceKeys
import app.prefs.PreferencesRepository
import kotlinx.coroutines.runBlocking
import org.koin.java.KoinJavaComponent
import app.mirror.MirrorServer
import app.service.BrowserStartAction
import app.service.BrowserStopAction
import app.service.CastIntent
import app.service.ServiceIntent
import java.net.HttpURLConnection
import mirroring.BaseMirrorActivity
import java.net.ServerSocket
import java.net.URL
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Mirroring start from the screens reaches the service: it goes foreground with its notification,
 * its server answers the page on this machine, the consent starts the capture, and stop ends the
 * server, the notification and the service.
 */
@RunWith(RobolectricTestRunner::class)
class AppServiceTest {
    private val context: Context = RuntimeEnvironment.getApplication()


    private fun get(url: String): Int =
        (URL(url).openConnection() as HttpURLConnection).apply { connectTimeout = 2000 }.responseCode

    @Test
    fun startServesThePageWithItsNotificationAndStopEndsBoth() {
        val port = ServerSocket(0).use { it.localPort }
        runBlocking { KoinJavaComponent.get<PreferencesRepository>(PreferencesRepository::class.java).writeSetting(PreferenceKeys.severPort, port) }

        // What BrowserUiLambda's start does: the start command to the service.
        BrowserStartAction.action.send(context)
        val startIntent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(AppService::class.java.name, startIntent.component!!.className)

        val controller = Robolectric.buildService(AppService::class.java, startIntent).create().startCommand(0, 1)
        val service = controller.get()
        assertNotNull(shadowOf(service).lastForegroundNotification)
        assertEquals(AppService.CaptureRequest, AppService.messages.value)

        await("the server", 50) { MirrorServer.latestUrls.any { it.toString().contains(":$port") } }
        assertEquals(200, get("http://127.0.0.1:$port/"))

        // The screen's consent answer starts the capture: the service reports mirroring.
        controller.withIntent(CastIntent(Intent()).createIntent(context)).startCommand(0, 2)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ConnectedState(isMirroring = true, isDisconnected = false), AppService.messages.value)
        val notifications = context.getSystemService(NotificationManager::class.java)
        assertTrue(shadowOf(notifications).allNotifications.isNotEmpty())

        // Stop, as the stop button or the notification's stop send it.
        controller.withIntent(BrowserStopAction.action.createIntent(context)).startCommand(0, 3)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertTrue(shadowOf(service).isForegroundStopped)
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())
        assertEquals(ConnectedState(isMirroring = false, isDisconnected = false), AppService.messages.value)
        assertTrue(runCatching { get("http://127.0.0.1:$port/") }.isFailure)
        controller.destroy()
    }

    /** A mirroring screen, as the app's mirroring screens are built on it. */
    class ConsentScreen : BaseMirrorActivity(0, 0)

    @Test
    fun theScreenAnswersTheServiceConsentRequestWithTheCapturePermission() {
        val screen = Robolectric.buildActivity(ConsentScreen::class.java).setup().get()
        AppService.publish(AppService.CaptureRequest)
        shadowOf(Looper.getMainLooper()).idle()

        // The system consent screen is asked for; its OK comes back to the service as a CastIntent.
        val request = shadowOf(screen).nextStartedActivityForResult
        assertNotNull(request)
        val consent = Intent().putExtra("consent", true)
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, consent)
        val sent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        @Suppress("DEPRECATION")
        val command = sent.getParcelableExtra<ServiceIntent>("EXTRA_PARCELABLE")
        assertTrue(command is CastIntent)
        assertTrue((command as CastIntent).intent.getBooleanExtra("consent", false))
        AppService.publish(ConnectedState(isMirroring = false, isDisconnected = false))
    }
}
