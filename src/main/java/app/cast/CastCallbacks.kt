package app.cast

/**
 * The casting layer's shared callbacks. Each slot is set by the screen or view model that handles
 * the event and replaced by the next one that sets it.
 */
object CastCallbacks {
    /** Run by CastViewModel.stopCasting before the device is told to stop. */
    @JvmStatic
    var onStop: (() -> Any?)? = null

    /** Told true when media is sent to the device. */
    @JvmStatic
    var onBeamStart: ((Boolean) -> Unit)? = null

    /** Told true when the user asks to disconnect from the device (the disconnect dialog's Yes). */
    @JvmStatic
    var onDisconnect: ((Boolean) -> Unit)? = null

    /** The same slot as [onDisconnect], under the name the mirroring hub and the player set it by. */
    @JvmStatic
    var listener: ((Boolean) -> Unit)?
        get() = onDisconnect
        set(value) {
            onDisconnect = value
        }

    /** Told whether the device is muted. */
    @JvmStatic
    var dispatcher: ((Any?) -> Any?)? = null

    /** Told true when the connection to the device should be made again. */
    @JvmStatic
    var onReconnect: ((Boolean) -> Unit)? = null

    /** Told whether the device is connected. */
    @JvmStatic
    var connectionListener: ((Boolean) -> Unit)? = null

    /** Told whether the media on the device plays (true) or pauses (false). */
    @JvmStatic
    var onPlayStateChanged: ((Boolean) -> Unit)? = null

    /** Told each play state the TV reports for the media sent to it. */
    @JvmStatic
    var onTvPlayState: ((com.connectsdk.service.capability.MediaControl.PlayStateStatus?) -> Unit)? = null

    /** Told whether the player is ready. */
    @JvmStatic
    var onReadyChanged: ((Boolean) -> Unit)? = null

    /** Told false when a seek starts and true when it is done. */
    @JvmStatic
    var onSeekStateChanged: ((Boolean) -> Unit)? = null

    /** Run when casting ends on the device's side (it disconnected). */
    @JvmStatic
    var onCastingStopped: (() -> Unit)? = null
}
