package handlers

import state.MonitorState

/** Receives each state of the network traffic monitor. */
fun interface MonitorStateHandler {
    fun handle(state: MonitorState)
}
