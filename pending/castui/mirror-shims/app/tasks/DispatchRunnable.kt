package app.tasks
// MIRROR-ONLY SHIM (castui): kind 21 of the real DispatchRunnable, copied.
import android.app.Dialog
import android.content.Intent
import android.os.Environment
import casting.CastCallbacks
import com.connectsdk.device.ConnectableDevice
import com.example.screenmirroring.tvcasting.ui.CastingMediaPlayerActivity
import com.example.screenmirroring.tvcasting.ui.DevicesDiscoveryActivity
import models.MediaItem
import network.NetworkUtils
import java.io.File
class DispatchRunnable(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : Runnable {
    override fun run() {
        val videoDialog: Dialog = first as Dialog
        val discoveryActivity: DevicesDiscoveryActivity = second as DevicesDiscoveryActivity
        val device: ConnectableDevice = third as ConnectableDevice
        videoDialog.dismiss()
        val mirrorModelList = discoveryActivity.mediaList
        val url: String
        if (mirrorModelList != null) {
            val currentVideo: MediaItem = mirrorModelList[discoveryActivity.position] as MediaItem
            val file = File(currentVideo.path)
            val storagePath: String = Environment.getExternalStorageDirectory().path
            url = "http://" + NetworkUtils.getIpAddress(discoveryActivity) + ":8080/" + file.path.replace(storagePath, "")
        } else {
            url = ""
        }
        discoveryActivity.mediaUrl = url
        val mirrorModelList2 = discoveryActivity.mediaList
        if (mirrorModelList2 != null) {
            discoveryActivity.intent?.getStringExtra("url")
            discoveryActivity.castController().castMedia((mirrorModelList2[discoveryActivity.position] as MediaItem).path, discoveryActivity.mediaUrl, discoveryActivity.mediaType, device, CastCallbacks.DEFAULT)
            val intent = Intent(discoveryActivity, CastingMediaPlayerActivity::class.java)
            intent.putExtra("pos", discoveryActivity.position)
            intent.putExtra("type", discoveryActivity.mediaType)
            discoveryActivity.startActivity(intent, null)
            discoveryActivity.finish()
        }
    }
}
