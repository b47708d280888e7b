package app.cast

import kotlin.jvm.internal.x_2

/**
 * Set as CastCallbacks.onDisconnect by CastViewModel.beamMedia: told true, it stops casting and
 * disconnects the device; the device let go is kept in [lastDevice].
 */
class DisconnectHandler(private val viewModel: CastViewModel, private val lastDevice: x_2) : (Boolean) -> Unit {
    override fun invoke(disconnect: Boolean) {
        if (!disconnect) return
        val device = viewModel.connectingDevice
        lastDevice.a = device
        viewModel.stopCasting()
        device?.disconnect()
        viewModel.connectingDevice = null
        viewModel.selectedDevice.postValue(null)
        viewModel.setStatus(ConnectionStatus.SEARCHING)
    }
}
