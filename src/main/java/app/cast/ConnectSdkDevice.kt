package app.cast

/** A ConnectSDK device row, as the discovery screens name it. */
typealias ConnectSdkDevice = ConnectSdkDevices
