package app.devices

/** A ConnectSDK device row, as the mirroring screens name it. */
typealias ConnectSdkDevices = app.cast.ConnectSdkDevices
