package app.cast

import android.os.Environment
import android.util.Log
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.device.ConnectableDeviceListener
import com.connectsdk.service.DeviceService
import com.connectsdk.service.command.ServiceCommandError

/**
 * Connection events of the device CastViewModel.castMedia connects to. When the device is ready,
 * the media castMedia recorded is sent to it; the local file is the one the media URL names below
 * the external storage folder (the URL is "http://<ip>:8080/<path below storage>").
 */
class DeviceListener(private val viewModel: CastViewModel) : ConnectableDeviceListener {

    override fun onDeviceReady(device: ConnectableDevice?) {
        if (device == null) return
        viewModel.setStatus(ConnectionStatus.CONNECTED)
        viewModel.selectedDevice.postValue(device)
        CastCallbacks.connectionListener?.invoke(true)
        val url = viewModel.getMediaUrl()
        if (!url.isNullOrEmpty()) {
            viewModel.beamMedia(device, url, localPath(url))
        }
    }

    override fun onDeviceDisconnected(device: ConnectableDevice?) {
        viewModel.setStatus(ConnectionStatus.SEARCHING)
        viewModel.selectedDevice.postValue(null)
        CastCallbacks.onCastingStopped?.invoke()
    }

    override fun onPairingRequired(device: ConnectableDevice?, service: DeviceService?, pairingType: DeviceService.PairingType?) {
        Log.d("App Tag", "Pairing required by ${device?.friendlyName}: $pairingType")
    }

    override fun onCapabilityUpdated(device: ConnectableDevice?, added: MutableList<String>?, removed: MutableList<String>?) {
    }

    override fun onConnectionFailed(device: ConnectableDevice?, error: ServiceCommandError?) {
        Log.d("App Tag", "Connection to ${device?.friendlyName} failed: $error")
        viewModel.setStatus(ConnectionStatus.SEARCHING)
        CastCallbacks.connectionListener?.invoke(false)
    }

    private fun localPath(url: String): String {
        val afterHost = url.substringAfter("://", url).substringAfter('/', "")
        return Environment.getExternalStorageDirectory().path + "/" + afterHost.trimStart('/')
    }
}
