package app.cast

import com.connectsdk.device.ConnectableDevice
import com.connectsdk.device.ConnectableDeviceListener
import com.connectsdk.service.DeviceService
import com.connectsdk.service.command.ServiceCommandError
import kotlin.jvm.internal.w_2

/**
 * Connection events while reconnecting (ReconnectHandler). [canReconnect] is shared with the
 * handler: false while the device is connected, true once it is lost.
 */
class ConnectListener(private val viewModel: CastViewModel, private val canReconnect: w_2) : ConnectableDeviceListener {
    override fun onDeviceReady(device: ConnectableDevice?) {
        canReconnect.a = false
        viewModel.setStatus(ConnectionStatus.CONNECTED)
        CastCallbacks.connectionListener?.invoke(true)
    }

    override fun onDeviceDisconnected(device: ConnectableDevice?) {
        canReconnect.a = true
        viewModel.setStatus(ConnectionStatus.SEARCHING)
        CastCallbacks.connectionListener?.invoke(false)
    }

    override fun onPairingRequired(device: ConnectableDevice?, service: DeviceService?, pairingType: DeviceService.PairingType?) {
    }

    override fun onCapabilityUpdated(device: ConnectableDevice?, added: MutableList<String>?, removed: MutableList<String>?) {
    }

    override fun onConnectionFailed(device: ConnectableDevice?, error: ServiceCommandError?) {
        canReconnect.a = true
        CastCallbacks.connectionListener?.invoke(false)
    }
}
