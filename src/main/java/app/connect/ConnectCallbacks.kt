package app.connect

/** The direct-mirroring connect callback, as the discovery screen names it. */
typealias ConnectCallbacks = callbacks.ConnectCallbacks
