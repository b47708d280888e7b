package app.cast

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.Toast
import com.connectsdk.core.MediaInfo
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.device.ConnectableDeviceListener
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.discovery.DiscoveryManagerListener
import com.connectsdk.service.DeviceService
import com.connectsdk.service.capability.Launcher
import com.connectsdk.service.capability.MediaPlayer
import com.connectsdk.service.command.ServiceCommandError
import com.connectsdk.service.sessions.LaunchSession

/**
 * Device picker of the in-app browser: lists the TVs discovery finds; the picked TV is connected
 * and given the page's URL. A URL of a video file is played as video; any other page is opened in
 * the TV's browser. The screen closes once the TV has taken the URL.
 */
class CastDeviceActivity : Activity(), DiscoveryManagerListener {

    private val devices = ArrayList<ConnectableDevice>()
    private lateinit var adapter: ArrayAdapter<String>
    private var url: String = ""
    private var title: String = ""
    private var pending: Pair<ConnectableDevice, ConnectableDeviceListener>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        url = intent.getStringExtra(EXTRA_URL) ?: ""
        title = intent.getStringExtra(EXTRA_TITLE) ?: ""
        adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, ArrayList())
        val list = ListView(this)
        list.adapter = adapter
        list.setOnItemClickListener { _, _, position, _ -> cast(devices[position]) }
        setContentView(list)
        DiscoveryManager.init(applicationContext)
        DiscoveryManager.getInstance().addListener(this)
        DiscoveryManager.getInstance().start()
    }

    override fun onDestroy() {
        pending?.let { it.first.removeListener(it.second) }
        pending = null
        DiscoveryManager.getInstance().removeListener(this)
        DiscoveryManager.getInstance().stop()
        super.onDestroy()
    }

    override fun onDeviceAdded(manager: DiscoveryManager?, device: ConnectableDevice?) {
        if (device == null || devices.any { it.id == device.id }) return
        devices.add(device)
        adapter.add(device.friendlyName + " (" + device.connectedServiceNames + ")")
    }

    override fun onDeviceUpdated(manager: DiscoveryManager?, device: ConnectableDevice?) {
    }

    override fun onDeviceRemoved(manager: DiscoveryManager?, device: ConnectableDevice?) {
        val index = devices.indexOfFirst { it.id == device?.id }
        if (index < 0) return
        devices.removeAt(index)
        adapter.remove(adapter.getItem(index))
    }

    override fun onDiscoveryFailed(manager: DiscoveryManager?, error: ServiceCommandError?) {
        Log.d("CastDeviceActivity", "discovery failed: $error")
    }

    private fun cast(device: ConnectableDevice) {
        if (url.isEmpty()) {
            Toast.makeText(this, "No page to cast", Toast.LENGTH_SHORT).show()
            return
        }
        pending?.let { it.first.removeListener(it.second) }
        device.addListener(object : ConnectableDeviceListener {
            override fun onDeviceReady(device: ConnectableDevice?) {
                device?.removeListener(this)
                device?.let { send(it) }
            }

            override fun onDeviceDisconnected(device: ConnectableDevice?) {
            }

            override fun onPairingRequired(device: ConnectableDevice?, service: DeviceService?, pairingType: DeviceService.PairingType?) {
            }

            override fun onCapabilityUpdated(device: ConnectableDevice?, added: MutableList<String>?, removed: MutableList<String>?) {
            }

            override fun onConnectionFailed(device: ConnectableDevice?, error: ServiceCommandError?) {
                device?.removeListener(this)
                failed(error)
            }
        }.also { pending = device to it })
        device.connect()
    }

    private fun send(device: ConnectableDevice) {
        val path = url.substringBefore('?').lowercase()
        val isVideo = VIDEO_EXTENSIONS.any { path.endsWith(it) }
        val player = device.mediaPlayer
        if (isVideo && player != null) {
            player.playMedia(MediaInfo.Builder(url, CastViewModel.mimeType(path)).setTitle(title).build(), false,
                object : MediaPlayer.LaunchListener {
                    override fun onSuccess(launchObject: MediaPlayer.MediaLaunchObject?) = done()
                    override fun onError(error: ServiceCommandError?) = failed(error)
                })
        } else {
            val launcher = device.launcher
            if (launcher == null) {
                failed(null)
                return
            }
            launcher.launchBrowser(url, object : Launcher.AppLaunchListener {
                override fun onSuccess(session: LaunchSession?) = done()
                override fun onError(error: ServiceCommandError?) = failed(error)
            })
        }
    }

    private fun done() {
        setResult(RESULT_OK)
        finish()
    }

    private fun failed(error: ServiceCommandError?) {
        Log.d("CastDeviceActivity", "cast failed: $error")
        Toast.makeText(this, "Unable to cast to this device", Toast.LENGTH_SHORT).show()
    }

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_TITLE = "title"
        private val VIDEO_EXTENSIONS = listOf(".mp4", ".m3u8", ".webm", ".mkv", ".mov", ".ts")

        /** Opens the picker for the page at [currentUrl]. */
        @JvmStatic
        fun showPicker(context: Context, currentUrl: String, videoTitle: String) {
            val intent = Intent(context, CastDeviceActivity::class.java)
                .putExtra(EXTRA_URL, currentUrl)
                .putExtra(EXTRA_TITLE, videoTitle)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
