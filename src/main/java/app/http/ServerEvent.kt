package app.http

import app.state.ServiceState

/** What the HTTP server reports to its owner through [HomeEntryPoint.handleEvent]. */
sealed class ServerEvent

/** The server stopped on a failure: [state] tells which ([app.state.BindAddressError], ...). */
data class MediaItemClick(val state: ServiceState) : ServerEvent()

/** A request could not be answered: [state] tells why. */
data class TrafficPacket(val state: ServiceState) : ServerEvent()

/** The server listens; [urls] are the addresses a browser opens, one per local address. */
data class ServerStarted(val urls: List<String>) : ServerEvent()
