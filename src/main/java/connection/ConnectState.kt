package connection

/** The mirroring service's state messages, as the mirroring screens name them. */
typealias ConnectState = app.cast.ConnectState

typealias ConnectedState = app.cast.ConnectedState
