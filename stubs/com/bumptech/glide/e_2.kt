// Stands in for the renamed helper class com.bumptech.glide.e_2 (not Glide itself); its statics hand on to served code:
// p = checkState, X(owner).b(cls) = ViewModelProvider(owner).get(cls), P = run each dialog listener,
// Y = the DataStore preferences file, b = SupervisorJob; A/l0 = a found device's services (exchanged / by hash),
// Z = a device's extended info.
package com.bumptech.glide

import android.content.Context
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import java.io.File
import model.Device
import model.DeviceServices
import service.Discovery
import service.DiscoveryStore
import service.Explorer

object e_2 {
    /** Throws IllegalStateException with message when state is false. */
    @JvmStatic
    fun p(state: Boolean, message: String) {
        check(state) { message }
    }

    @JvmStatic
    fun X(owner: ViewModelStoreOwner): Provider = Provider(ViewModelProvider(owner))

    class Provider(private val provider: ViewModelProvider) {
        /** The owner's view model of that class, made by the owner's default factory the first time. */
        fun <T : ViewModel> b(modelClass: Class<T>): T = provider[modelClass]
    }

    /** Calls each listener with the dialog, in order. */
    @JvmStatic
    fun <D> P(listeners: List<(D) -> Unit>, dialog: D) {
        for (listener in listeners) listener(dialog)
    }

    /** The file DataStore keeps the named preferences in. */
    @JvmStatic
    fun Y(context: Context, name: String): File = context.preferencesDataStoreFile(name)

    @JvmStatic
    fun b(): CompletableJob = SupervisorJob()

    /**
     * Exchanges services with a found device over a channel: with no remote DeviceManager to ask here, the device comes
     * with the services the store already holds for it (none for a new device).
     */
    @JvmStatic
    fun A(device: Device, discovery: Discovery, channel: String, explorer: Explorer, store: DiscoveryStore): DeviceServices? =
        DeviceServices(device, store.getServices(device.uuid) ?: ArrayList())

    /** The device with the services the store holds under its services hash, or null when that hash is unknown. */
    @JvmStatic
    fun l0(device: Device, hash: String?, store: DiscoveryStore, discovery: Discovery, explorer: Explorer, refresh: Boolean): DeviceServices? {
        if (hash == null) return null
        val services = store.getServicesForHash(hash) ?: return null
        return DeviceServices(device, services)
    }

    /** Keeps the extended info ("ad") a device announced, when there is one. */
    @JvmStatic
    fun Z(device: Device, extInfo: String?) {
        if (!extInfo.isNullOrEmpty()) device.extInfo = extInfo
    }

    /** Ktor role: answers the call with bytes of the given content type, through the response's send pipeline. */
    @JvmStatic
    suspend fun i0(call: app.server.CallContext, bytes: ByteArray?, type: app.server.ContentType) {
        call.response.contentType = type
        call.response.pipeline.execute(call, bytes ?: ByteArray(0))
    }

    /** Ktor role: answers the call with plain text. */
    @JvmStatic
    suspend fun k0(call: app.server.CallContext, text: String) {
        call.response.contentType = app.server.ContentType("text", "plain")
        call.response.pipeline.execute(call, text)
    }
}
