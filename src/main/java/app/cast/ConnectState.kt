package app.cast

/** A state message of the screen-mirroring service to its screens. */
open class ConnectState

/**
 * The mirroring service's state: whether the screen is being mirrored, and whether the stream has
 * been disconnected from its viewer.
 */
data class ConnectedState(
    val isMirroring: Boolean,
    val isDisconnected: Boolean,
) : ConnectState()
