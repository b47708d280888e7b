package app.cast

/**
 * Set as CastCallbacks.onReconnect by CastViewModel.beamMedia: told true while [canReconnect] is
 * set, it connects the device again with [listener] attached.
 */
class ReconnectHandler(
    private val canReconnect: kotlin.jvm.internal.w_2,
    private val viewModel: CastViewModel,
    private val listener: ConnectListener,
) : (Boolean) -> Unit {
    override fun invoke(reconnect: Boolean) {
        if (!reconnect || !canReconnect.a) return
        val device = viewModel.connectingDevice ?: viewModel.device ?: return
        viewModel.setStatus(ConnectionStatus.CONNECTING)
        device.addListener(listener)
        device.connect()
    }
}
