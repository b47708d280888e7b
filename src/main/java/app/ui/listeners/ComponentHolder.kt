/*
 * Groups several unrelated roles in one class: the constructor called sets `kind`, and the six
 * untyped slots hold whatever that role needs, which each method casts back to the types it
 * expects. The roles are: picking tint color lists for drawable ids (kind 0); holding view assets
 * (kind 1); building an AppGraph from six bindings (kind 7); sending a servicesUpdate or
 * refreshComplete callback over a framed message channel (kind 3); tracking mDNS records and
 * turning resolved TXT data into devices and services (kind 2); building route traces (kind 8);
 * describing an HTTP request (kind 9); and holding reporting labels (kind 5). A method called on
 * an instance built for another role fails at its first cast. For kind 2, processServiceAdded
 * files records in the shared RecordCache with a state that handleServiceResolved later reads and
 * moves to 1.
 */
package app.ui.listeners

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.Log
import android.view.View
import calls.RoutingCall
import colors.ColorBlend
import com.example.screenmirroring.R
import com.google.android.gms.internal.ads.Dz
import dns.ServiceDetails
import dnssd.ResolvedEvent
import dnssd.ResolvedService
import features.StorageFeature
import filters.DiscoveryFilter
import http.Headers
import http.RequestBody
import http.RequestBuilder
import http.Url
import inject.AppGraph
import inject.Binding
import inject.Factory
import inject.Gateway
import inject.Options
import inject.Provider
import inject.Session
import inject.Settings
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.util.Collections
import java.util.TreeMap
import java.util.Vector
import logging.DiscoveryLog
import mdns.MdnsRecord
import model.AccessLevel
import model.CallbackArgs
import model.CallbackClient
import model.Description
import model.Device
import model.DeviceCallback
import model.DeviceServices
import model.NetworkRoute
import model.ServiceUpdate
import model.TextUtil
import packages.PackageInfoSource
import pairs.ValuePair
import platform.PlatformHolder
import records.RecordCache
import registry.Registry
import reporting.ReportLog
import resolvers.ServiceResolver
import routing.MatchResult
import routing.Route
import routing.RouteTrace
import rpc.ApplicationException
import rpc.RpcException
import service.CallbackMethod
import service.Discovery
import service.DiscoveryStore
import service.EndpointDiscoveryService
import service.Explorer
import stacks.ItemStack
import strings.StringHelper
import themes.ColorResources
import transport.Transport
import txt.TxtRecord
import warnings.WarningLog
import wireformat.ListHeader
import wireformat.MapHeader
import wireformat.ProtocolUtil
import wiresupport.MessageWriter

/**
 * Implements Factory, but createInstance only works for the kind 7 constructor, whose slots hold
 * the six bindings it invokes.
 */
class ComponentHolder : Factory {

    // Selects which of the merged roles this instance plays.
    @JvmField val kind: Int
    /**
     * The meaning of this slot and the five below depends on `kind`; each constructor below lists
     * what it stores where.
     */
    @JvmField val primary: Any?
    @JvmField val secondary: Any?
    @JvmField val tertiary: Any?
    @JvmField var list: Any? = null
    @JvmField var extra: Any? = null
    @JvmField var other: Any? = null

    /**
     * Kind 0 fills the six slots with drawable id arrays; getTintList checks membership only in
     * `secondary`, `extra` and `other`.
     */
    constructor() {
        kind = 0
        primary = intArrayOf(R.drawable.abc_textfield_search_default_mtrl_alpha, R.drawable.abc_textfield_default_mtrl_alpha, R.drawable.abc_ab_share_pack_mtrl_alpha)
        secondary = intArrayOf(
            R.drawable.abc_ic_commit_search_api_mtrl_alpha, R.drawable.abc_seekbar_tick_mark_material, R.drawable.abc_ic_menu_share_mtrl_alpha, R.drawable.abc_ic_menu_copy_mtrl_am_alpha, R.drawable.abc_ic_menu_cut_mtrl_alpha,
            R.drawable.abc_ic_menu_selectall_mtrl_alpha, R.drawable.abc_ic_menu_paste_mtrl_am_alpha,
        )
        tertiary = intArrayOf(
            R.drawable.abc_textfield_activated_mtrl_alpha, R.drawable.abc_textfield_search_activated_mtrl_alpha, R.drawable.abc_cab_background_top_mtrl_alpha, R.drawable.abc_text_cursor_material, R.drawable.abc_text_select_handle_left_mtrl,
            R.drawable.abc_text_select_handle_middle_mtrl, R.drawable.abc_text_select_handle_right_mtrl,
        )
        list = intArrayOf(R.drawable.abc_popup_background_mtrl_mult, R.drawable.abc_cab_background_internal_bg, R.drawable.abc_menu_hardkey_panel_mtrl_mult)
        extra = intArrayOf(R.drawable.abc_tab_indicator_material, R.drawable.abc_textfield_search_material)
        other = intArrayOf(R.drawable.abc_btn_check_material, R.drawable.abc_btn_radio_material, R.drawable.abc_btn_check_material_anim, R.drawable.abc_btn_radio_material_anim)
    }

    /**
     * Matches exact ids first and array membership after, and returns the first hit; an id
     * matching nothing gives null. For example, abc_ic_menu_copy_mtrl_am_alpha is found in
     * `secondary` and gets the theme's colorControlNormal list.
     */
    fun getTintList(context: Context, i1: Int): ColorStateList? {
        if (i1 == R.drawable.abc_edit_text_material) return ColorResources.getColorStateList(context, R.color.abc_tint_edittext)
        if (i1 == R.drawable.abc_switch_track_mtrl_alpha) return ColorResources.getColorStateList(context, R.color.abc_tint_switch_track)
        // Builds a three-entry list. A ColorStateList returns the color of the first state spec
        // that matches, so the empty state must stay last as the catch-all.
        if (i1 == R.drawable.abc_switch_thumb_material) {
            val states = arrayOfNulls<IntArray>(3)
            val colors = IntArray(3)
            val list = ThemeAttributes.getAttrColorStateList(context, R.attr.colorSwitchThumbNormal)
            // When the theme's thumb color is already stateful, its own disabled color is reused;
            // otherwise a disabled color is derived from the attribute.
            if (list != null && list.isStateful) {
                states[0] = ThemeAttributes.disabledState
                colors[0] = list.getColorForState(states[0], 0)
                states[1] = ThemeAttributes.checkedState
                colors[1] = ThemeAttributes.getAttrColor(context, R.attr.colorControlActivated)
                states[2] = ThemeAttributes.emptyState
                colors[2] = list.defaultColor
            } else {
                states[0] = ThemeAttributes.disabledState
                colors[0] = ThemeAttributes.getDisabledAttrColor(context, R.attr.colorSwitchThumbNormal)
                states[1] = ThemeAttributes.checkedState
                colors[1] = ThemeAttributes.getAttrColor(context, R.attr.colorControlActivated)
                states[2] = ThemeAttributes.emptyState
                colors[2] = ThemeAttributes.getAttrColor(context, R.attr.colorSwitchThumbNormal)
            }
            return ColorStateList(states, colors)
        }
        // The three button shapes differ only in the base color passed to buildColorStateList.
        if (i1 == R.drawable.abc_btn_default_mtrl_shape) return buildColorStateList(context, ThemeAttributes.getAttrColor(context, R.attr.colorButtonNormal))
        // A base of 0 makes the default color 0, and pressed or focused show only the highlight
        // composited over 0.
        if (i1 == R.drawable.abc_btn_borderless_material) return buildColorStateList(context, 0)
        if (i1 == R.drawable.abc_btn_colored_material) return buildColorStateList(context, ThemeAttributes.getAttrColor(context, R.attr.colorAccent))
        // The two spinner ids are checked before the array lookups and always get
        // abc_tint_spinner.
        return if (i1 != R.drawable.abc_spinner_mtrl_am_alpha && i1 != R.drawable.abc_spinner_textfield_background_material) {
            when {
                // The order of the checks decides the winner for an id that appears in more than
                // one array: `secondary` first, then `extra`, then `other`.
                containsId(secondary as IntArray, i1) -> ThemeAttributes.getAttrColorStateList(context, R.attr.colorControlNormal)
                containsId(extra as IntArray, i1) -> ColorResources.getColorStateList(context, R.color.abc_tint_default)
                containsId(other as IntArray, i1) -> ColorResources.getColorStateList(context, R.color.abc_tint_btn_checkable)
                i1 == R.drawable.abc_seekbar_thumb_material -> ColorResources.getColorStateList(context, R.color.abc_tint_seek_thumb)
                else -> null
            }
        } else {
            ColorResources.getColorStateList(context, R.color.abc_tint_spinner)
        }
    }

    /**
     * Kind 1 reads assets from the callback's context only when the callback is a View. Any other
     * callback, or null, logs a warning and leaves `list` null.
     */
    constructor(callback: Drawable.Callback?) {
        kind = 1
        primary = ValuePair(3)
        secondary = HashMap<Any?, Any?>()
        tertiary = HashMap<Any?, Any?>()
        other = ".ttf"
        extra = null
        if (callback is View) {
            list = callback.context.assets
            return
        }
        WarningLog.warning("LottieDrawable must be inside of a view for images to work.")
        list = null
    }

    /**
     * Calls the first five providers in order and casts each result. The sixth binding is handed
     * to AppGraph as the Provider itself, so that one is not called here. Needs the kind 7
     * constructor with every binding non-null and a Provider.
     */
    override fun createInstance(): Any {
        val application = (primary as Provider).createInstance() as Application
        val settings = (secondary as Provider).createInstance() as Settings
        val session = (tertiary as Provider).createInstance() as Session
        val gateway = (list as Provider).createInstance() as Gateway
        val options = (extra as Provider).createInstance() as Options
        return AppGraph(application, session, gateway, options, other as Provider)
    }

    /**
     * Picks the call by CallbackMethod ordinal: 0 sends servicesUpdate, 1 sends refreshComplete,
     * and any other ordinal throws RpcException. Both paths send one message, flush it, then read
     * a reply and return the boolean in field 0. A reply of message type 3 is rethrown as an
     * ApplicationException, a mismatched sequence id raises error 4, and a reply without the
     * result raises error 5.
     */
    fun sendServicesUpdate(client: CallbackClient): Boolean {
        val ordinal = (primary as CallbackMethod).ordinal

        if (ordinal != 0) {
            if (ordinal != 1) {
                throw RpcException("Method is not found: " + (primary as CallbackMethod))
            }
            DiscoveryLog.info(
                "EndpointDiscoveryService", "refreshComplete cb:" + com.bumptech.glide.f_2.G(
                    secondary as DeviceCallback
                ) + ", filter:" + (tertiary as DiscoveryFilter), null
            )
            val filterValues = (tertiary as DiscoveryFilter).values as Map<*, *>?

            val message = Dz(1.toByte(), ++client.sequenceId, "refreshComplete")
            val output = client.output
            output.writeMessageBegin(message)
            output.writeStructBegin()
            // The filter field is left out when the filter has no value map.
            if (filterValues != null) {
                output.writeFieldBegin(CallbackArgs.refreshFilterField)
                // The map header carries the entry count, so exactly that many key/value pairs
                // must follow. A key or value that is not a String throws ClassCastException
                // partway through the message.
                output.writeMapBegin(MapHeader(11.toByte(), 11.toByte(), filterValues.size))
                for (entry in filterValues.entries) {
                    output.writeString(entry.key as String)
                    output.writeString(entry.value as String)
                }
                output.writeMapEnd()
                output.writeFieldEnd()
            }
            // The flush sends the finished request before reading the reply on the same client.
            MessageWriter.endMessage(output)
            (output.transport as Transport).flush()

            val input = client.input
            val reply = input.readMessageBegin()
            // The exception payload is read and the message end consumed before throwing, so the
            // input is positioned after this reply.
            if (reply.b.toInt() == 3) {
                val error = ApplicationException.read(input)
                input.readMessageEnd()
                throw error
            }
            if (reply.c != client.sequenceId) {
                throw ApplicationException(4, "refreshComplete failed: out of sequence response")
            }
            // A one-element flag records whether the result field arrived, as distinct from a
            // result that was false.
            val received = BooleanArray(1)
            input.readStructBegin()
            var success = false
            while (true) {
                val field = input.readFieldBegin()
                val type = field.type
                // A field of type 0 ends the struct; that is the only way out of the loop.
                if (type.toInt() == 0) {
                    input.readStructEnd()
                    input.readMessageEnd()
                    if (!received[0])
                        throw ApplicationException(5, "refreshComplete failed: unknown result")
                    return success
                }
                // Only field id 0 with type 2 is read as the result; any other field is skipped by
                // type, so extra fields do not break parsing. If field 0 repeats, the last value
                // wins.
                if (field.id.toInt() != 0 || type.toInt() != 2) {
                    ProtocolUtil.skip(input, type)
                } else {
                    success = input.readBool()
                    received[0] = true
                }
                input.readFieldEnd()
            }
        }

        // Ordinal 0 path: the same request and reply framing as above, plus a list of service
        // updates.
        DiscoveryLog.info(
            "EndpointDiscoveryService", String.format(
                "servicesUpdate: cb=%s filter=%s count=%d",
                com.bumptech.glide.f_2.G(secondary as DeviceCallback),
                tertiary as DiscoveryFilter, (list as List<*>).size), null
        )
        val filterValues = (tertiary as DiscoveryFilter).values as Map<*, *>?
        val services = list as List<*>?

        val message = Dz(1.toByte(), ++client.sequenceId, "servicesUpdate")
        val output = client.output
        output.writeMessageBegin(message)
        output.writeStructBegin()
        if (filterValues != null) {
            output.writeFieldBegin(CallbackArgs.updateFilterField)
            output.writeMapBegin(MapHeader(11.toByte(), 11.toByte(), filterValues.size))
            for (entry in filterValues.entries) {
                output.writeString(entry.key as String)
                output.writeString(entry.value as String)
            }
            output.writeMapEnd()
            output.writeFieldEnd()
        }
        // Each ServiceUpdate becomes a nested struct with up to three optional fields. A field is
        // written only when non-null, and each struct is closed with a field stop before its
        // struct end.
        if (services != null) {
            output.writeFieldBegin(CallbackArgs.servicesField)
            output.writeListBegin(ListHeader(12.toByte(), services.size))
            for (element in services) {
                val update = element as ServiceUpdate
                output.writeStructBegin()
                if (update.device != null) {
                    output.writeFieldBegin(ServiceUpdate.deviceField)
                    update.device.write(output)
                    output.writeFieldEnd()
                }
                if (update.description != null) {
                    output.writeFieldBegin(ServiceUpdate.descriptionField)
                    update.description.write(output)
                    output.writeFieldEnd()
                }
                if (update.names != null) {
                    output.writeFieldBegin(ServiceUpdate.namesField)
                    // The names are written as a string list whose header count is the size of
                    // `update.names`.
                    output.writeListBegin(ListHeader(11.toByte(), update.names.size))
                    for (name in update.names) {
                        output.writeString(name as String)
                    }
                    output.writeListEnd()
                    output.writeFieldEnd()
                }
                output.writeFieldStop()
                output.writeStructEnd()
            }
            output.writeListEnd()
            output.writeFieldEnd()
        }

        MessageWriter.endMessage(output)
        (output.transport as Transport).flush()

        val input = client.input
        val reply = input.readMessageBegin()
        if (reply.b.toInt() == 3) {
            val error = ApplicationException.read(input)
            input.readMessageEnd()
            throw error
        }
        if (reply.c != client.sequenceId) {
            throw ApplicationException(4, "servicesUpdate failed: out of sequence response")
        }
        val received = BooleanArray(1)
        input.readStructBegin()
        var success = false
        while (true) {
            val field = input.readFieldBegin()
            val type = field.type
            if (type.toInt() == 0) {
                input.readStructEnd()
                input.readMessageEnd()
                if (!received[0])
                    throw ApplicationException(5, "servicesUpdate failed: unknown result")
                return success
            }
            if (field.id.toInt() != 0 || type.toInt() != 2) {
                ProtocolUtil.skip(input, type)
            } else {
                success = input.readBool()
                received[0] = true
            }
            input.readFieldEnd()
        }
    }

    /**
     * Kind 3 only. Every code is logged as an error, but only code 1006 removes the registered
     * callback held in `extra` for this filter from the service held in `other`.
     */
    fun notifyServiceUpdated(code: Int) {
        DiscoveryLog.error(
            "EndpointDiscoveryService",
            "Failed to connect to service updated callback: $code",
            null
        )
        if (code == 1006) {
            (other as EndpointDiscoveryService).deregisterCallback(
                tertiary as DiscoveryFilter,
                extra as DeviceCallback
            )
        }
    }

    /**
     * Kind 2. Parses the service name into an MdnsRecord and looks for a cached record with the
     * same sid and uuid. It returns a stored Device only when that record is complete, has the
     * same hash and sequence, and its uuid is in the DiscoveryStore. Otherwise it returns null,
     * and the new record is cached with a state that handleServiceResolved reads later.
     */
    fun processServiceAdded(serviceName: String): Device? {
        val logPrefix = StringHelper.concat("processServiceAdded ", serviceName)
        val record = MdnsRecord.parse(serviceName)
            ?: throw IllegalArgumentException("Could not create a mdns record. Service Name:")
        val cache = extra as RecordCache
        // The record's own lock is taken inside the cache lock here and in the unknown branch, so
        // both locks are nested in the same order.
        val knownRecord = synchronized(cache) {
            val sid = synchronized(record) { record.sid }
            val uuid = synchronized(record) { record.uuid }
            cache.find(sid, uuid)
        }
        // The state defaults to 3; only the changed-record branch with a locally stored hash
        // lowers it to 2.
        var state = 3
        if (knownRecord != null) {
            val complete = synchronized(knownRecord) { knownRecord.complete }
            val knownHash = synchronized(knownRecord) { knownRecord.hash }
            val newHash = synchronized(record) { record.hash }
            val sameHash = knownHash.equals(newHash)
            val sequence = synchronized(record) { record.sequence }
            // The new sequence is read under the record's lock and compared under the known
            // record's lock; the two locks are never held at once.
            val sameSequence = synchronized(knownRecord) { sequence == knownRecord.sequence }
            val hash = synchronized(record) { record.hash }

            // Look up whether the record's hash is already stored locally.
            var hashKnown = false
            val registry = PlatformHolder.current()
            if (registry != null) {
                val provider = (registry.get(StorageFeature::class.java) as StorageFeature).storage.hashServices
                if (provider != null) {
                    var cursor: Cursor? = null
                    try {
                        cursor = provider.database.query(
                            "hashservices",
                            arrayOf("hash"),
                            "hash=?",
                            arrayOf(hash),
                            null,
                            null,
                            null
                        )
                        if (cursor != null && cursor.moveToFirst()) {
                            hashKnown = !TextUtil.isEmpty(cursor.getString(0))
                        }
                    } catch (e: Exception) {
                        DiscoveryLog.error("AndroidHashServicesProvider", "Fail to query database", e)
                    } finally {
                        cursor?.close()
                    }
                } else {
                    DiscoveryLog.debug("DiscoveryStore", "hash service provider doesn't exist", null)
                }
            }

            // Example cases: complete, same hash and same sequence with the device stored returns
            // that device and keeps the cached record. Complete and same hash with a different
            // sequence, or with the device missing, replaces the record and leaves state 3.
            // Incomplete, or a different hash, replaces it too and uses state 2 when the hash is
            // known locally.
            if (complete && sameHash) {
                if (!sameSequence) {
                    DiscoveryLog.debug(
                        "JmdnsServiceManager",
                        "$logPrefix Known record, different sequence.", null
                    )
                } else {
                    val store = list as DiscoveryStore
                    val uuid = synchronized(record) { record.uuid }
                    val storedDevice = store.getDevice(uuid, false)
                    if (storedDevice != null) {
                        DiscoveryLog.debug(
                            "JmdnsServiceManager",
                            "$logPrefix Known record, in DiscoveryStore.", null
                        )
                        return storedDevice
                    }
                    DiscoveryLog.debug(
                        "JmdnsServiceManager",
                        "$logPrefix Known record, not in DiscoveryStore.", null
                    )
                }
                (extra as RecordCache).replace(knownRecord, record)
            } else {
                DiscoveryLog.debug(
                    "JmdnsServiceManager",
                    "$logPrefix Known record, complete=$complete sameHash=$sameHash", null
                )
                (extra as RecordCache).replace(knownRecord, record)
                if (hashKnown) {
                    state = 2
                }
            }
            // The state is set on the new record after it has replaced the known one in the cache.
            record.state = state
        } else {
            // An unknown record is stored under its service name, which is the key
            // handleServiceResolved uses with `get`.
            DiscoveryLog.debug("JmdnsServiceManager", "$logPrefix Unknown record.", null)
            record.state = 3
            val recordCache = extra as RecordCache
            synchronized(recordCache) {
                val records = recordCache.records
                val name = synchronized(record) { record.serviceName }
                records.put(name, record)
            }
        }
        // Null tells the caller that no device is ready yet.
        return null
    }

    /**
     * Kind 2. Decodes the resolved TXT properties into a string map and builds a Device from the
     * first IPv4 address and a Description from the same map. Both are needed to go on. It then
     * gets the device's services, caches them by uuid, notifies the registry listener only when
     * something changed, and sets the record's state to 1.
     */
    fun handleServiceResolved(event: ResolvedEvent) {
        val serviceName = event.name
        val info = event.info
        val record = (extra as RecordCache).get(serviceName)
        val txtRecord = TxtRecord()
        txtRecord.info = info
        txtRecord.record = record
        val map = HashMap<String, String?>()
        val service = info as ResolvedService
        val properties = service.getTextProperties()
        // The keys are copied into a Vector first, so iteration runs over a snapshot while each
        // value is read under the service lock.
        val keys: Set<*> = properties?.keys ?: Collections.emptySet<Any>()
        val enumeration = Vector<Any?>(keys).elements()
        while (enumeration.hasMoreElements()) {
            val key = enumeration.nextElement() as String
            var value: String? = null
            synchronized(service) {
                val bytes = service.getTextProperties()[key] as ByteArray?
                if (bytes != null) {
                    // The shared flag array is compared by identity, so only that exact array
                    // decodes as "true". A key whose bytes are null is still put into the map,
                    // with a null value.
                    value = if (bytes === ServiceDetails.flagValue) {
                        "true"
                    } else {
                        ResolvedService.decodeText(bytes, 0, bytes.size)
                    }
                }
            }
            map[key] = value
        }
        txtRecord.values = map

        val details = txtRecord.info
        var device: Device? = null
        // Only the first IPv4 address is used; with none, no device is built.
        if (details.getIpv4Addresses() != null && details.getIpv4Addresses().size != 0) {
            var ipv4: String? = details.getIpv4Addresses()[0].hostAddress
            var ipv6: String? = null
            try {
                val byName: InetAddress = InetAddress.getByName(ipv4)
                if (ipv4 != null) {
                    if (byName is Inet4Address) {
                        ipv6 = null
                    } else if (byName is Inet6Address) {
                        ipv6 = ipv4
                        ipv4 = null
                    } else {
                        ipv4 = null
                        ipv6 = null
                    }
                } else {
                    ipv4 = null
                    ipv6 = null
                }
            } catch (e: Exception) {
                Log.e("WhisperLink - RouteUtil", "Exception setting ipv4 or ipv6 address", e)
                ipv4 = null
                ipv6 = null
            }
            val route: NetworkRoute?
            if (TextUtil.isEmpty(ipv4) && TextUtil.isEmpty(ipv6) && TextUtil.isEmpty(null)) {
                route = null
            } else {
                route = NetworkRoute()
                route.address = null
                route.ipv4 = ipv4
                route.ipv6 = ipv6
            }
            // The resolved service port is the unsecure port; the secure port comes from the "sp"
            // TXT value below.
            route!!.setUnsecurePort((details as ResolvedService).port)
            val txtValues = txtRecord.values
            // Without a parsable "dpv" value, parseInt returns the default -1 and no device is
            // built. For example, "dpv"="1" continues, and a missing key stops here.
            if (txtValues != null && !txtValues.isEmpty() && TxtRecord.parseInt(-1, txtValues["dpv"] as String?) != -1) {
                val created = Device()
                // The uuid comes from "u", then from the cached record's uuid. If both are
                // missing, `message` records why.
                val uuidValue = txtValues["u"] as String?
                var message: String? = null
                if (TextUtil.isEmpty(uuidValue)) {
                    val mdnsRecord = txtRecord.record
                    if (mdnsRecord == null) {
                        message = "Unable to create UUID for Device from TXT record."
                    } else {
                        val recordUuid = synchronized(mdnsRecord) { mdnsRecord.uuid }
                        if (TextUtil.isEmpty(recordUuid)) {
                            message = "Unable to create UUID for Device from Avahi service name."
                        } else {
                            created.uuid = recordUuid
                        }
                    }
                } else {
                    created.uuid = uuidValue
                }
                if (message == null) {
                    val uuid = created.uuid
                    // A uuid equal to the result of the Q call is rejected with the local-device
                    // message.
                    if (TextUtil.isEmpty(uuid) || !uuid.equals(com.bumptech.glide.f_2.Q())) {
                        val name = txtValues["n"] as String?
                        created.friendlyName = if (TextUtil.isEmpty(name)) created.uuid else name
                        created.setDeviceType(TxtRecord.parseInt(0, txtValues["t"] as String?))
                        created.accountHint = txtValues["at"] as String?
                        created.cluster = txtValues["c"] as String?
                        created.family = txtValues["fy"] as String?
                        if (txtValues.containsKey("pv")) {
                            created.setProtocolVersion(TxtRecord.parseInt(0, txtValues["pv"] as String?))
                        }
                        if (!TextUtil.isEmpty("inet")) {
                            // "sp" must be positive and differ from the route's current secure
                            // port. A missing key parses to -1 and is rejected with the
                            // secure-port message.
                            val securePort = TxtRecord.parseInt(-1, txtValues["sp"] as String?)
                            if (securePort > 0 && securePort != route.securePort) {
                                route.setSecurePort(securePort)
                                created.putRoute(route, "inet")
                                com.bumptech.glide.e_2.Z(created, txtValues["ad"] as String?)
                                device = created
                            } else {
                                message = "Unable to find secure port for Device: " + created.uuid
                            }
                        } else {
                            message = "Unable to create route for Device: " + created.uuid
                        }
                    } else {
                        message = "Unable to populate device with the same UUID as local device"
                    }
                }
                // The reason is logged only when no device resulted; `message` holds the first
                // rejection reason.
                if (device == null) {
                    DiscoveryLog.error("AndroidMdnsUtil", message, null)
                }
            } else {
                DiscoveryLog.error("AndroidMdnsUtil", "no discovery version found, return", null)
            }
        } else {
            DiscoveryLog.debug("AndroidMdnsUtil", "No ipv4 address", null)
        }

        val descriptionValues = txtRecord.values
        var description: Description? = null
        // The Description is gated on "dpv" independently of the Device, using the same -1
        // default.
        if ((if (descriptionValues != null && !descriptionValues.isEmpty()) TxtRecord.parseInt(-1, descriptionValues["dpv"] as String?) else -1) == -1) {
            DiscoveryLog.error("AndroidMdnsUtil", "no discovery version found, return", null)
        } else {
            val values = descriptionValues!!
            val created = Description()
            // The sid comes from "i", falling back to the cached record's sid.
            var sid = values["i"] as String?
            var message: String? = null
            if (TextUtil.isEmpty(sid)) {
                val mdnsRecord = txtRecord.record
                if (mdnsRecord == null) {
                    message = "Unable to get sid for Description."
                } else {
                    sid = synchronized(mdnsRecord) { mdnsRecord.sid }
                    if (TextUtil.isEmpty(sid)) {
                        message = "Unable to get sid for Description"
                    }
                }
            }
            if (message != null) {
                DiscoveryLog.error("AndroidMdnsUtil", message, null)
            } else {
                created.sid = sid
                // Only one sid literal is accepted; any other sid is logged at info level and
                // gives no Description.
                if ("amzn.dmgr" != created.sid) {
                    DiscoveryLog.info(
                        "AndroidMdnsUtil",
                        "Rejecting Description, expected only DeviceManager service", null
                    )
                } else {
                    // The description is rejected if the parsed level shares any bit with the
                    // value d0 returns for the LOCAL, PRIVATE and HIDDEN levels. A missing "a"
                    // parses to 0 and passes.
                    val accessLevel = TxtRecord.parseInt(0, values["a"] as String?)
                    created.accessLevel = accessLevel
                    // isSet marks which optional fields were assigned: index 0 access level, 3
                    // version, 1 security, 2 flags, 4 minVersion.
                    created.isSet[0] = true
                    if ((accessLevel and com.bumptech.glide.c_2.d0(
                            arrayOf(AccessLevel.LOCAL, AccessLevel.PRIVATE, AccessLevel.HIDDEN)
                        )) != 0
                    ) {
                        message = "Rejecting DeviceManager description, needs to be publicly accessible."
                    } else {
                        val version = TxtRecord.parseInt(0, values["v"] as String?).toShort()
                        created.version = version
                        created.isSet[3] = true
                        // The peer must report version at least 2 and require at most 2. For
                        // example, v=3 with mv=2 is accepted, mv=3 is rejected, and a missing "v"
                        // parses to 0, which is too low.
                        if (version < 2) {
                            message = "Other DeviceManager version is too low to use this version of DeviceManager"
                        } else {
                            created.security = TxtRecord.parseInt(0, values["s"] as String?)
                            created.isSet[1] = true
                            created.flags = TxtRecord.parseInt(0, values["f"] as String?)
                            created.isSet[2] = true
                            val minVersion = TxtRecord.parseInt(0, values["mv"] as String?).toShort()
                            created.minVersion = minVersion
                            created.isSet[4] = true
                            if (minVersion <= 2) {
                                created.shortName = values["sn"] as String?
                                description = created
                            } else {
                                message = "Other DeviceManager requires higher version, ignoring service"
                            }
                        }
                    }
                    if (description == null) {
                        DiscoveryLog.error("AndroidMdnsUtil", message, null)
                    }
                }
            }
        }

        // Services are handled only when both the device and the description were built.
        if (device != null && description != null) {
            val resolvedRecord = (extra as RecordCache).get(serviceName)
            if (resolvedRecord == null) {
                DiscoveryLog.warning(
                    "JmdnsServiceManager",
                    "Cannot find the record. Service Name: $serviceName", null
                )
            } else {
                var services: DeviceServices?
                if (resolvedRecord.state == 3) {
                    DiscoveryLog.info(
                        "JmdnsServiceManager",
                        "Device info only or hash unknown, exchange services", null
                    )
                    services = com.bumptech.glide.e_2.A(
                        device,
                        tertiary as Discovery,
                        "inet",
                        primary as Explorer,
                        list as DiscoveryStore
                    )
                } else {
                    DiscoveryLog.info("JmdnsServiceManager", "Services found with known hash", null)
                    val hash = synchronized(resolvedRecord) { resolvedRecord.hash }
                    services = com.bumptech.glide.e_2.l0(
                        device, hash, list as DiscoveryStore, tertiary as Discovery, primary as Explorer, true
                    )
                    if (services == null) {
                        services = com.bumptech.glide.e_2.A(
                            device,
                            tertiary as Discovery,
                            "inet",
                            primary as Explorer,
                            list as DiscoveryStore
                        )
                    }
                }
                // `complete` is set only when services were obtained; this is what lets a later
                // processServiceAdded return the stored device.
                if (services != null) {
                    synchronized(resolvedRecord) {
                        resolvedRecord.complete = true
                    }
                    val serviceList = services.services
                    if (serviceList == null) {
                        DiscoveryLog.error(
                            "DiscoveryStore",
                            "Invalid input null services, can't sort", null
                        )
                    } else {
                        // Sorting with the store's comparator before comparing keeps a different
                        // arrival order from counting as a change.
                        Collections.sort(serviceList, DiscoveryStore.serviceComparator)
                    }
                    // The map in `other` holds the latest services per device uuid. The listener
                    // fires on the first entry for a uuid, on a device that is no longer sameAs
                    // the previous one, or on an unequal service list.
                    @Suppress("UNCHECKED_CAST")
                    val previous = (other as MutableMap<Any?, Any?>).put(
                        services.device.uuid,
                        services
                    ) as DeviceServices?
                    if (previous == null || !previous.device.sameAs(services.device) || !previous.services.equals(services.services)) {
                        (((tertiary as Discovery) as Registry).listener as Registry).servicesFound(primary as Explorer, services)
                    }
                }
                // The state becomes 1 whether or not services were obtained.
                resolvedRecord.state = 1
            }
            return
        }
        // The record's state is left unchanged here, so a later resolution can try again from the
        // same state.
        DiscoveryLog.error("JmdnsServiceManager", "Failed to populate device or description", null)
    }

    /**
     * Kind 8. With an empty stack the item becomes the root in `list`, replacing any earlier root.
     * Otherwise it is appended to the children of the stack's top trace, and that child list is
     * created on first use.
     */
    fun pushItem(item: RouteTrace) {
        val stack = tertiary as ItemStack
        if ((stack.items as ArrayList<*>).isEmpty()) {
            list = item
            return
        }
        val items = stack.items as ArrayList<*>
        if (items.isEmpty()) throw NoSuchElementException("Unable to peek an element into empty stack")
        val parent = items.last() as RouteTrace
        var children = parent.children
        if (children == null) {
            children = ArrayList()
            parent.children = children
        }
        children.add(item)
    }

    /**
     * Wraps the match in a RouteTrace and adds it at the current stack position.
     */
    fun addRoute(route: Route, index: Int, result: MatchResult) {
        pushItem(RouteTrace(route, index, result))
    }

    /**
     * Kind 8 prints the segment list, kind 9 prints the request, and every other kind uses the
     * default. An example for kind 9 is "Request{method=GET, url=…, headers=[Accept:text/plain]}".
     * The headers and tags sections appear only when non-empty.
     */
    override fun toString(): String {
        if (kind == 8) {
            return "Trace for " + (secondary as List<*>)
        } else if (kind != 9) {
            return super.toString()
        } else {
            val builder = StringBuilder("Request{method=")
            builder.append(secondary as String)
            builder.append(", url=")
            builder.append(primary as Url)
            if ((tertiary as Headers).size != 0) {
                builder.append(", headers=[")
                val iterator = (tertiary as Headers).iterator()
                var index = 0
                while (iterator.hasNext()) {
                    val pair = iterator.next() as Pair<*, *>
                    val name = pair.first as String
                    val value = pair.second as String
                    // A separator goes before every header except the first.
                    if (index > 0) {
                        builder.append(", ")
                    }
                    builder.append(name)
                    builder.append(':')
                    builder.append(value)
                    index++
                }
                builder.append(']')
            }
            if ((extra as Map<*, *>).isNotEmpty()) {
                builder.append(", tags=")
                builder.append(extra as Map<*, *>)
            }
            return builder.append('}').toString()
        }
    }

    /**
     * Kind 9. Copies the request into a new builder. Tags go into a fresh mutable map so edits to
     * the builder do not reach this instance's map, and headers are copied through newBuilder.
     */
    fun buildRequest(): RequestBuilder {
        val builder = RequestBuilder(0)
        builder.tags = LinkedHashMap()
        builder.url = primary as Url
        builder.method = secondary as String
        builder.body = list as RequestBody?
        @Suppress("UNCHECKED_CAST")
        builder.tags = if ((extra as Map<*, *>).isEmpty()) LinkedHashMap() else (extra as Map<Any?, Any?>).toMutableMap()
        builder.headers = (tertiary as Headers).newBuilder()
        return builder
    }

    /**
     * Kind 9; `tertiary` must be the Headers set by that constructor.
     */
    fun getHeader(name: String): String? {
        return (tertiary as Headers).get(name)
    }

    /**
     * Kind 8: `tertiary` is the working ItemStack used by pushItem, and `list` stays null until
     * the first item is pushed.
     */
    constructor(call: RoutingCall, segments: List<*>) {
        kind = 8
        primary = call
        secondary = segments
        tertiary = ItemStack(5)
        other = ArrayList<Any?>()
    }

    /**
     * Kind 7: the bindings are cast to Provider only in createInstance, so a null or non-Provider
     * binding fails there rather than here.
     */
    constructor(
        application: Binding?,
        settings: Binding?,
        session: Binding?,
        gateway: Binding?,
        options: Binding?,
        provider: Binding?
    ) {
        kind = 7
        primary = application
        secondary = settings
        tertiary = session
        list = gateway
        extra = options
        other = provider
    }

    /**
     * Kind 5. `other` becomes "package-versionName", for example "com.example.app-1.2". If the
     * package lookup fails, the error is reported and "-missing" is used as the suffix.
     */
    constructor(context: Context, label: String?) {
        kind = 5
        primary = context.applicationContext
        secondary = label
        tertiary = TreeMap<Any?, Any?>()
        val packageName = context.packageName
        var versionLabel: String
        try {
            versionLabel = packageName + "-" + PackageInfoSource.from(context).getPackageInfo(0, context.packageName).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            ReportLog.error("Unable to get package version name for reporting", e)
            versionLabel = packageName.toString() + "-missing"
        }
        other = versionLabel
    }

    /**
     * Kind 3. The service goes in `other` and the registered callback in `extra`, for
     * notifyServiceUpdated. The method, callback, filter and service list are read by
     * sendServicesUpdate.
     */
    constructor(
        service: EndpointDiscoveryService?,
        method: CallbackMethod?,
        callback: DeviceCallback?,
        filter: DiscoveryFilter?,
        services: List<*>?,
        registeredCallback: DeviceCallback?
    ) {
        kind = 3
        other = service
        primary = method
        secondary = callback
        tertiary = filter
        list = services
        extra = registeredCallback
    }

    /**
     * Kind 2. The discovery must be a Registry whose store is a DiscoveryStore, or construction
     * fails at the cast. The new RecordCache is shared by processServiceAdded and
     * handleServiceResolved, and `other` maps device uuids to their services.
     */
    constructor(explorer: Explorer?, resolver: ServiceResolver?, discovery: Discovery?) {
        kind = 2
        other = HashMap<Any?, Any?>()
        primary = explorer
        secondary = resolver
        tertiary = discovery
        list = (discovery as Registry).store as DiscoveryStore
        extra = RecordCache(1)
    }

    /**
     * Kind 9: the pieces read by toString, buildRequest and getHeader.
     */
    constructor(url: Url, method: String, headers: Headers, body: RequestBody?, tags: Map<*, *>) {
        kind = 9
        primary = url
        secondary = method
        tertiary = headers
        list = body
        extra = tags
    }

    companion object {
        @JvmStatic
        fun containsId(ids: IntArray, id: Int): Boolean {
            for (item in ids) {
                if (item == id) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun buildColorStateList(context: Context, i1: Int): ColorStateList {
            val resolve = ThemeAttributes.getAttrColor(context, R.attr.colorControlHighlight)
            return ColorStateList(
                arrayOf(
                    ThemeAttributes.disabledState,
                    ThemeAttributes.pressedState,
                    ThemeAttributes.focusedState,
                    ThemeAttributes.emptyState
                ), intArrayOf(
                    ThemeAttributes.getDisabledAttrColor(context, R.attr.colorButtonNormal),
                    ColorBlend.composite(resolve, i1),
                    ColorBlend.composite(resolve, i1),
                    i1
                )
            )
        }

        @JvmStatic
        fun createProgressDrawable(
            manager: ResourceManager, context: Context, i1: Int
        ): LayerDrawable {
            val dimensionPixelSize = context.resources.getDimensionPixelSize(i1)
            val progressIcon: Drawable? = manager.getDrawable(context, R.drawable.abc_star_black_48dp)
            val progressBackgroundIcon: Drawable? = manager.getDrawable(context, R.drawable.abc_star_half_black_48dp)
            val backgroundLayer: BitmapDrawable
            val reference: BitmapDrawable
            if (progressIcon is BitmapDrawable && progressIcon.intrinsicWidth == dimensionPixelSize && progressIcon.intrinsicHeight == dimensionPixelSize) {
                backgroundLayer = progressIcon
                // The progress layer shares the star's bitmap but gets its own drawable, so the
                // horizontal repeat set below does not change the background layer.
                reference = BitmapDrawable(backgroundLayer.bitmap)
            } else {
                val bitmapTarget = Bitmap.createBitmap(
                    dimensionPixelSize,
                    dimensionPixelSize,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmapTarget)
                progressIcon!!.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize)
                progressIcon.draw(canvas)
                backgroundLayer = BitmapDrawable(bitmapTarget)
                reference = BitmapDrawable(bitmapTarget)
            }
            // Horizontal repeat makes the progress layer show whole stars side by side across its
            // width.
            reference.setTileModeX(Shader.TileMode.REPEAT)
            val referenceBitmap: Drawable =
                if (progressBackgroundIcon is BitmapDrawable && progressBackgroundIcon.intrinsicWidth == dimensionPixelSize && progressBackgroundIcon.intrinsicHeight == dimensionPixelSize) {
                    progressBackgroundIcon
                } else {
                    val bitmapTarget = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmapTarget)
                    progressBackgroundIcon!!.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize)
                    progressBackgroundIcon.draw(canvas)
                    val referenceResult = BitmapDrawable(bitmapTarget)
                    referenceResult
                }
            val layerDrawable =
                LayerDrawable(arrayOf<Drawable>(backgroundLayer, referenceBitmap, reference))
            // Progress-style views find their layers by these platform ids, so the ids must match
            // the layer order above.
            layerDrawable.setId(0, android.R.id.background)
            layerDrawable.setId(1, android.R.id.secondaryProgress)
            layerDrawable.setId(2, android.R.id.progress)
            return layerDrawable
        }

        @JvmStatic
        fun applyTint(drawable: Drawable, i1: Int, tintMode: PorterDuff.Mode?) {
            val drawablecopy = drawable.mutate()
            var tintModecopy = tintMode
            if (tintModecopy == null) {
                tintModecopy = DrawableManager.defaultTintMode
            }
            val mode = tintModecopy
            val filter: PorterDuffColorFilter = synchronized(DrawableManager::class.java) {
                ResourceManager.getColorFilter(i1, mode)
            }
            drawablecopy.setColorFilter(filter)
        }
    }
}
