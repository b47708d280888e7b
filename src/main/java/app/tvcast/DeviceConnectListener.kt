package app.tvcast

import app.cast.DeviceInfo
import callbacks.ConnectCallbacks
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.device.ConnectableDeviceListener
import com.connectsdk.service.DeviceService
import com.connectsdk.service.command.ServiceCommandError

/**
 * Connection events of the device picked in the direct-mirroring discovery: when it is ready it
 * becomes the selected device and the screen is told true; a failure or loss tells it false.
 */
internal class DeviceConnectListener(private val viewModel: DirectMirroringViewModel) : ConnectableDeviceListener {
    override fun onDeviceReady(device: ConnectableDevice?) {
        viewModel.selectedDevice = viewModel.selectedDeviceState.getValue() as DeviceInfo?
        viewModel.setSearchStatus(ConnectionMode.CONNECTED)
        ConnectCallbacks.callback?.invoke(true)
    }

    override fun onDeviceDisconnected(device: ConnectableDevice?) {
        viewModel.setSearchStatus(ConnectionMode.SEARCHING)
        ConnectCallbacks.callback?.invoke(false)
    }

    override fun onPairingRequired(device: ConnectableDevice?, service: DeviceService?, pairingType: DeviceService.PairingType?) {
    }

    override fun onCapabilityUpdated(device: ConnectableDevice?, added: MutableList<String>?, removed: MutableList<String>?) {
    }

    override fun onConnectionFailed(device: ConnectableDevice?, error: ServiceCommandError?) {
        viewModel.setSearchStatus(ConnectionMode.SEARCHING)
        ConnectCallbacks.callback?.invoke(false)
    }
}
