/*
 * Feeds Connect SDK discovery callbacks into one of two view models chosen by mode. Mode 0 treats
 * owner as DirectMirroringViewModel and updates devices and devicesLiveData. Any other mode treats
 * owner as CastViewModel and updates eventQueue and errorEvents. Added devices are matched by
 * friendly name and skipped if already listed or if their service names equal an excluded value
 * that differs by mode. Removed devices are matched by id, and updates and discovery failures are
 * ignored.
 */
package app.tvcast

import android.util.Log
import app.cast.CastViewModel
import app.cast.ConnectSdkDevices
import app.cast.DeviceInfo
import app.ui.dispatch.DeviceList
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.discovery.DiscoveryManagerListener
import com.connectsdk.service.command.ServiceCommandError
import kotlin.text.startsWith

internal class DiscoveryListener(
    private val owner: androidx.lifecycle.a_2,
    private val mode: Int
) : DiscoveryManagerListener {
  override fun onDeviceAdded(manager: DiscoveryManager?, device: ConnectableDevice?) {
    when (mode) {
      0 -> {
        Log.d("TAG","Device NAme: ${device?.getFriendlyName()} and Device Service: ${device?.getConnectedServiceNames()}")
        // If mode does not match the owner's actual type, the cast throws ClassCastException.
        val vm = owner as DirectMirroringViewModel
        val foundDevices = vm.devices.firstOrNull {
          it.friendlyName == device?.getFriendlyName()
        }
        if(foundDevices == null){
          // Tests the whole service-name string for equality, not containment.
          if(device?.getConnectedServiceNames() !="DLNA"){
            vm.devices.add(ConnectSdkDevices(device))
            vm.devicesLiveData.postValue(vm.devices)
          }
        }
      }
      else -> {
        Log.d("TAG","Device NAme: ${device?.getFriendlyName()} and Device Service: ${device?.getConnectedServiceNames()}")
        val vm = owner as CastViewModel
        val foundDevices = vm.eventQueue.firstOrNull {
          it.friendlyName == device?.getFriendlyName()
        }
        if(foundDevices == null){
          if(device?.getConnectedServiceNames() !="webOS TV"){
            val liveDevice = vm.errorEvents
            val eventQueue = vm.eventQueue

            val deviceName = device?.getFriendlyName()
            val connectedServiceNames = device?.getConnectedServiceNames()

            // A Samsung device whose services start with DLNA replaces a listed entry with the
            // same IP address. The new entry is appended, then the earlier match is removed.
            if (
              device?.getFriendlyName() != null &&
              deviceName!!.startsWith("Samsung", ignoreCase = true) &&
              connectedServiceNames?.startsWith("DLNA") == true
            ) {

              var toDeleteDevice: DeviceInfo? = null
              for (t in eventQueue) {
                // device is non-null here because the friendly-name check passed. The first entry
                // with a matching address is the one removed.
                if (device.getIpAddress() == t.ipAddress) {
                  toDeleteDevice = t
                  break
                }
              }

              eventQueue.add(ConnectSdkDevices(device))
              eventQueue.remove(element = toDeleteDevice)

            } else {
              eventQueue.add(ConnectSdkDevices(device))
            }
            // The whole eventQueue is posted to errorEvents after either branch.
            liveDevice.postValue(eventQueue)
          }
        }
      }
    }
  }
  override fun onDeviceUpdated(manager: DiscoveryManager?, device: ConnectableDevice?) {
  }
  override fun onDeviceRemoved(manager: DiscoveryManager?, device: ConnectableDevice?) {
    when (mode) {
      0 -> {
        val vm = this.owner as DirectMirroringViewModel
        val foundDevice = vm.devices.firstOrNull {
          it.id == device?.getId()
        }
        // Unknown ids return without posting anything.
        if(foundDevice == null)
          return
        val devices: DeviceList = vm.devices
        devices.remove(element = foundDevice)
        vm.devicesLiveData.postValue(devices)

      }
      else -> {
        val vm = this.owner as CastViewModel
        val foundDevice = vm.eventQueue.firstOrNull {
          it.id == device?.getId()
        }
        // As in mode 0, an unmatched id leaves eventQueue and errorEvents untouched.
        if(foundDevice == null)
          return
        val devices: DeviceList = vm.eventQueue
        devices.remove(element = foundDevice)
        vm.errorEvents.postValue(devices)
      }


    }
  }
  override fun onDiscoveryFailed(manager: DiscoveryManager?, error: ServiceCommandError?) {
  }
}
