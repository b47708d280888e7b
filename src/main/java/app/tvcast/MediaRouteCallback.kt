package app.tvcast

import J1.D_2
import J1.G_2
import J1.y_2

import androidx.lifecycle.a_2

import app.cast.CastViewModel
import app.cast.DeviceInfo

/**
 * Media router callback that stores the router on its owning view model
 * and publishes the owner's device list again when routes change.
 * [kind] 0 serves a [DirectMirroringViewModel], any other value a [CastViewModel].
 */
class MediaRouteCallback(
    val owner: a_2,
    val kind: Int,
) : y_2() {

    /**
     * Stores the router on the owner when a route is selected.
     */
    override fun onRouteSelected(
        router: G_2,
        selectedRoute: D_2,
        reason: Int,
        requestedRoute: D_2,
    ) {
        // Each branch casts owner, so a kind that does not match the owner's real type throws
        // ClassCastException.
        when (kind) {
            0 -> {
                (owner as DirectMirroringViewModel).mediaRouter = router
            }
            else -> {
                (owner as CastViewModel).mediaRouter = router
            }
        }
    }
    override fun onRouteUnselected(router: G_2, route: D_2, reason: Int) {
        // Both branches only call the base implementation, so kind makes no difference here.
        when (kind) {
            0 -> {
                super.onRouteUnselected(router, route, reason)
            }
            else -> {
                super.onRouteUnselected(router, route, reason)
            }
        }
    }

    /**
     * Looks up the device of the removed route and publishes
     * the device list again; the list itself is left unchanged.
     */
    override fun onRouteRemoved(router: G_2, route: D_2) {
        val id = route.c
        var removedDevice: DeviceInfo? = null
        // The search stops at the first device whose id equals the route id; later entries with
        // the same id are not visited.
        when (kind) {
            0 -> {
                owner as DirectMirroringViewModel
                for (device in owner.devices) {
                    if (device.id == id) {
                        removedDevice = device
                        break // stop searching
                    }
                }
                // postValue delivers the list to observers on the main thread, and several posts
                // before delivery collapse into the last one.
                owner.devicesLiveData.postValue(
                    owner.devices
                )
            }
            else -> {
                owner as CastViewModel
                for (device in owner.eventQueue) {
                    if (device.id == id) {
                        removedDevice = device
                        break // stop searching
                    }
                }
                owner.errorEvents.postValue(
                    owner.eventQueue
                )
            }
        }
    }

    /**
     * Publishes the device list again for a new route,
     * unless a device with the route's id is already listed.
     */
    override fun onRouteAdded(router: G_2, route: D_2) {
        val id = route.c
        when (kind) {
            0 -> {
                owner as DirectMirroringViewModel
                // A route whose id is already listed ends the call with nothing posted.
                if (owner.devices.any { it.id == id }) return // don't duplicate
                // Only routes with g set cause a post; the others are ignored.
                if (route.g) {
                    owner.devicesLiveData.postValue(
                        owner.devices
                    )
                }
            }
            else -> {
                owner as CastViewModel
                // Same duplicate rule as the other branch, checked against eventQueue.
                if (owner.eventQueue.any { it.id == id }) return // don't duplicate
                if (route.g) {
                    owner.errorEvents.postValue(
                        owner.eventQueue
                    )
                }
            }
        }
    }

}
