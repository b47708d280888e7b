package app.cast

/** Where the casting view model is: searching for devices (ordinal 0), connecting, connected. */
enum class ConnectionStatus {
    SEARCHING,
    CONNECTING,
    CONNECTED,
}
