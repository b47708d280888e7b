/*
 * Handles a device command's reply by disconnecting the selected ConnectSdkDevices device and
 * clearing the view model's selection. Every mode other than 0 also clears webAppSession first.
 */
package app.tvcast

import app.cast.ConnectSdkDevices
import com.connectsdk.service.capability.listeners.ResponseListener
import com.connectsdk.service.command.ServiceCommandError

internal class DeviceResponseListener(
    private val viewModel: DirectMirroringViewModel,
    private val mode: Int
) : ResponseListener<Any?> {
    /**
     * A selected device already let go (by an earlier answer) is left as it is.
     */
    override fun onSuccess(`object`: Any?) {
        // The safe cast skips disconnect when the selection is null or not a ConnectSdkDevices,
        // but the selection is cleared anyway.
        when(mode){
            0 -> {
                (viewModel.selectedDevice as? ConnectSdkDevices)?.device?.disconnect()
                viewModel.selectedDevice = null
            }

            1 -> {
                viewModel.webAppSession = null
                (viewModel.selectedDevice as? ConnectSdkDevices)?.device?.disconnect()
                viewModel.selectedDevice = null
            }
            else -> {
                viewModel.webAppSession = null
                (viewModel.selectedDevice as? ConnectSdkDevices)?.device?.disconnect()
                viewModel.selectedDevice = null
            }
        }

    }
    /**
     * An error leaves webAppSession and selectedDevice unchanged.
     */
    override fun onError(error: ServiceCommandError?) {
    }
}
