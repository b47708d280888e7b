/*
 * Drives casting of media to TV devices found through ConnectSDK discovery and a remote-playback
 * route selector, and exposes connection and playback state to observers. initCasting must run
 * first, because it fills mediaRouter and discoveryManager, registers the two listeners and starts
 * discovery. On its first call for a device, castMedia starts the connection. Once that device is
 * recorded, beamMedia starts a MyServerClass over the file, sends a MediaInfo to the device's
 * media player and installs the CastCallbacks handlers. play, pause and stopCasting act on both
 * the active session and the media control, and release removes what initCasting registered.
 */
package app.cast

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.callback.ResultCallbackAdapter
import app.dispatch3.DispatchFunction
import app.media.MediaList
import app.tvcast.DiscoveryListener
import app.tvcast.MediaRouteCallback
import app.ui.dispatch.CallbackDispatcher
import app.ui.dispatch.DeviceList
import coroutines.J_2
import com.connectsdk.core.MediaInfo
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.sessions.LaunchSession
import com.example.screenmirroring.tvcasting.server.MyServerClass
import J1.G_2
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Locale
import kotlin.jvm.internal.w_2
import kotlin.jvm.internal.x_2

class CastViewModel(application: Application) : AndroidViewModel(application), MediaServerListener {

    val context: Context
    /**
     * Null until initCasting sets it, and every use goes through ?., so discovery calls made
     * before then do nothing.
     */
    private var discoveryManager: DiscoveryManager? = null
    var mediaRouter: G_2? = null
    private var server: MyServerClass? = null
    private var castContext: q6.a_2? = null
    var launchSession: LaunchSession? = null
    /**
     * The device whose connect() castMedia last started; castMedia compares against it to choose
     * between connecting and beaming.
     */
    var connectingDevice: ConnectableDevice? = null
    var device: ConnectableDevice? = null
    /**
     * Kept as fields so that release removes the same instances that initCasting and
     * startDiscovery registered.
     */
    private val mediaRouteCallback = MediaRouteCallback(this, 1)
    private val discoveryListener = DiscoveryListener(this, 1)

    private val mediaUrl = J_2.B("")
    private val mimeType = J_2.B("")

    internal val eventQueue = DeviceList()

    val status = J_2.B(ConnectionStatus.SEARCHING)

    val errorEvents = MutableLiveData<Any>()
    val selectedDevice = MutableLiveData<ConnectableDevice?>()

    val playerState = J_2.B(PlayerState.IDLE)
    val isPlaying = MutableLiveData<Boolean>()
    val position = MutableLiveData<Int>()
    val duration = MutableLiveData<Int>()
    val volume = MutableLiveData<Float>()

    val activeSession = J_2.B(null)
    val castSession = J_2.B(null)
    val mediaControl = J_2.B(null)



    /**
     * DiscoveryManager.init must come before getInstance, so discovery starts as soon as the view
     * model exists, before initCasting. postValue delivers later on the main thread, so observers
     * get these starting values asynchronously, and isPlaying starts as true.
     */
    init {
        context = application.applicationContext
        DiscoveryManager.init(context)
        DiscoveryManager.getInstance().start()
        position.postValue(0)
        duration.postValue(0)
        volume.postValue(0f)
        isPlaying.postValue(true)
        selectedDevice.postValue(null)
        val session = castSession.w0() as q6.c_2?
        if (session != null) {
            b4.g_2.f("Must be called from the main thread.")
            val client = session.i
            if (client != null && client.j()) {
                b4.g_2.o("Not connected to device", client.j())
            }
        }
    }

    companion object {
        /** The media type a lower-case [path]'s extension names; "video/mp4" for any other. */
        fun mimeType(path: String): String = when {
            // Checks run in this order and match by suffix only, so "clip.mkv" gives
            // "video/x-matroska" and "clip.avi" falls through to "video/mp4".
            path.endsWith(".m3u8") -> "application/x-mpegURL"
            path.endsWith(".webm") -> "video/webm"
            path.endsWith(".mkv") -> "video/x-matroska"
            path.endsWith(".mov") -> "video/quicktime"
            path.endsWith(".ts") -> "video/mp2t"
            else -> "video/mp4"
        }

        /**
         * url must be non-null or url!! throws. Media is announced with the type its extension
         * names ("video/mp4" for any other), an empty title and no launch listener.
         */
        fun playMedia(url: String?, connectedDevice: ConnectableDevice) {
            // The query is cut off and the rest lower-cased before the lookup, so
            // "media/A.MKV?t=1" is announced as "video/x-matroska".
            val mediaInfo: MediaInfo =
                MediaInfo.Builder(url!!, mimeType(url.substringBefore('?').lowercase(Locale.ROOT)))
                    .setTitle("")
                    .build()
            val mediaPlayer = connectedDevice.mediaPlayer
            if (mediaPlayer != null)
                mediaPlayer.playMedia(mediaInfo,false,null)
            else
                Log.d("App Tag", "Play media failure: Null Object")

        }
    }

    /** The same as [Companion.playMedia], for callers that hold the view model. */
    fun playMedia(url: String?, connectedDevice: ConnectableDevice) = Companion.playMedia(url, connectedDevice)

    fun getMimeType(): String? {
        return mimeType.w0() as String?
    }


    fun getActiveSession(): r6.i_2? {
        return activeSession.w0() as r6.i_2?
    }

    fun getMediaUrl(): String? {
        return mediaUrl.w0() as String?
    }

    /**
     * Sends the pause to both the session and the media control, since either or both may be set,
     * and posts isPlaying false even when neither exists.
     */
    fun pause() {
        val session = getActiveSession()
        if (session != null) {
            b4.g_2.f("Must be called from the main thread.")
            if (!session.y()) {
                r6.i_2.t()
            } else {
                r6.i_2.z(r6.k_2(session, 2))
            }
        }
        getMediaControl()?.pause(ControlResponseListener(0))
        isPlaying.postValue(false)
    }

    /**
     * Mirrors pause: both backends are asked to play, and isPlaying is posted true regardless.
     */
    fun play() {
        val session = getActiveSession()
        if (session != null) {
            b4.g_2.f("Must be called from the main thread.")
            if (!session.y()) {
                r6.i_2.t()
            } else {
                r6.i_2.z(r6.k_2(session, 4))
            }
        }
        getMediaControl()?.play(ControlResponseListener(1))
        isPlaying.postValue(true)
    }

    /**
     * Puts playback state back to idle starting values; unlike init, it posts isPlaying as false.
     */
    fun reset() {
        activeSession.x0(null)
        mediaControl.x0(null)
        playerState.x0(PlayerState.IDLE)
        isPlaying.postValue(false)
        position.postValue(0)
        duration.postValue(0)
        volume.postValue(0.0f)
    }

    fun setStatus(status1: ConnectionStatus) {
        status.x0(status1)
    }

    /**
     * Builds a selector bundle that holds the single remote-playback category under the
     * "controlCategories" key and passes it with mediaRouteCallback to mediaRouter. Both that call
     * and discoveryManager.start are skipped until initCasting has set their fields.
     */
    fun startDiscovery() {
        val mMediaRouteSelector: J1.x_2?
        val CATEGORY_REMOTE_PLAYBACK = "android.media.intent.category.REMOTE_PLAYBACK"
        val mediaRouteCategory: String = CATEGORY_REMOTE_PLAYBACK
        val controlCategories = ArrayList<String>()
        if (!controlCategories.contains(mediaRouteCategory))
            controlCategories.add(mediaRouteCategory)
        val selectorBundle = Bundle()
        selectorBundle.putStringArrayList("controlCategories", controlCategories)
        mMediaRouteSelector = J1.x_2(selectorBundle, controlCategories)
        mediaRouter?.a(
            mMediaRouteSelector,
            mediaRouteCallback,
            1
        )

        discoveryManager?.start()
        setStatus(ConnectionStatus.SEARCHING)
    }

    /**
     * Must run before startDiscovery can reach the router or the discovery manager. Removing
     * discoveryListener before adding it keeps a repeated call from leaving it registered twice.
     */
    fun initCasting() {
        castContext = q6.a_2.b()
        mediaRouter = G_2.d(context)

        castContext?.a(ResultCallbackAdapter(27, this))

        discoveryManager = DiscoveryManager.getInstance()
        discoveryManager?.removeListener(discoveryListener)
        discoveryManager?.addListener(discoveryListener)
        startDiscovery()
    }

    fun stopCasting() {
        getActiveSession()?.q()
        if (mediaRouter != null) {
            G_2.f(2)
        }
        // This is the handler that beamMedia installs when it has a device.
        CastCallbacks.onStop?.invoke()
        getMediaControl()?.stop(null)
        // reset runs last because it hands null to activeSession and mediaControl, which the
        // earlier steps read.
        reset()
    }

    fun beamMedia(device: ConnectableDevice?, url: String, path: String) {
        mediaUrl.x0(url)
        this.device = device
        // Any running server is stopped before a new one is made for the next file.
        if (server != null)
            server!!.stopServer()
        try {
            // The server's type comes from the lower-cased extension, so "/movies/Clip.MP4" yields
            // "mp4". A path with no dot passes the whole path to the lookup.
            server = MyServerClass(8080, File(path),
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substringAfterLast('.',path).lowercase(Locale.ROOT)), this)
        } catch (ex: IOException) {
            // a server that fails to start is logged and nothing is beamed
            Log.e("Grafika", "beamMedia: server failed to start", ex)
            return
        }
        Log.d("Grafika", "beamMedia: " + getMediaUrl())
        // The title is the last path segment of the URL, such as "v.mp4".
        val title = File(getMediaUrl()).name
        // The type is chosen from the mime type that castMedia stored, not from the extension. Any
        // type containing "video" is sent as "video/mp4", so "video/x-matroska" becomes
        // "video/mp4". A null type reads as "null" and matches no case.
        val mediaType: String = when {
            "video".toRegex().containsMatchIn(getMimeType().toString()) -> "video/mp4"
            "photo".toRegex().containsMatchIn(getMimeType().toString()) -> "image/jpeg"
            "audio".toRegex().containsMatchIn(getMimeType().toString()) -> "audio/mp3"
            else -> ""
        }
        CastCallbacks.onBeamStart?.invoke(true)
        val mediaInfo = MediaInfo.Builder(
            getMediaUrl(),
            mediaType
        )
            .setTitle(title)
            .setIcon("http://www.connectsdk.com/files/2013/9656/8845/test_image_icon.jpg")
            .build()

        val listener = MediaLaunchListener(this)
        // The handlers below are installed only when a device is set, and only after the play or
        // display request has been sent.
        if (this.device != null) {
            when {
                "video".toRegex().containsMatchIn(getMimeType().toString()) || "audio".toRegex().containsMatchIn(getMimeType().toString()) -> {
                    val mediaPlayer = this.device?.mediaPlayer
                    if (this.device != null && mediaPlayer != null)
                        mediaPlayer.playMedia(mediaInfo, false, listener)
                    else
                        Log.d("App Tag", "Play media failure: Null Object")
                }
                "photo".toRegex().containsMatchIn(getMimeType().toString()) -> {
                    val mediaPlayer = this.device?.mediaPlayer
                    if (this.device != null && mediaPlayer != null)
                        mediaPlayer.displayImage(mediaInfo, listener)
                    else
                        Log.d("App Tag", "Play media failure: Null Object")
                }
            }

            CastCallbacks.onDisconnect = DisconnectHandler(this, x_2())
            CastCallbacks.dispatcher = CallbackDispatcher(11, this)

            // The same toggle instance goes to both ReconnectHandler and its ConnectListener.
            val toggle = w_2(0)
            toggle.a = true
            CastCallbacks.onReconnect = ReconnectHandler(toggle, this, ConnectListener(this, toggle))

            CastCallbacks.onStop = DispatchFunction(7, this)
        }
    }

    fun castMedia(path: String, url: String, mimeType: String, device: ConnectableDevice, mediaList: MediaList) {
        mediaUrl.x0(url)
        this.mimeType.x0(mimeType)
        // selectedDevice and CONNECTING are posted before either branch, so observers see the
        // target even while connect() is pending.
        selectedDevice.postValue(device)
        setStatus(ConnectionStatus.CONNECTING)

        // Once this device has been recorded, later calls for it skip connect() and beam straight
        // to it.
        if (connectingDevice == device) {
            beamMedia(device, getMediaUrl().toString(), path)
        }
        else {
            // The listener is attached before connect() so that events from the connection reach
            // it.
            device.addListener(DeviceListener(this))
            device.connect()
            connectingDevice = device
        }
    }

    fun getMediaControl(): MediaControl? {
        return mediaControl.w0() as MediaControl?
    }

    /**
     * Undoes the registrations made by initCasting and startDiscovery and stops discovery; the
     * fields themselves stay set.
     */
    fun release() {
        mediaRouter?.e(mediaRouteCallback)
        discoveryManager?.removeListener(discoveryListener)
        discoveryManager?.stop()
    }
}
