package app.cast

/** A ConnectSDK device row, as the casting discovery observer names it. */
typealias DeviceInfoConnectSdk = ConnectSdkDevices
