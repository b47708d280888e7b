package app.player

/** The cast remote's callbacks by kind (kind 3: the device's play state drives the local player). */
typealias PlayerCallback = app.casting.callbacks.CastingActivityHandler
