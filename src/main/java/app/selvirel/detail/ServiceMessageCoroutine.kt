/*
 * Passes a connection state to the fragment's connected handler; any other ConnectState subtype
 * throws ClassCastException.
 */
package app.selvirel.detail

import connection.ConnectState
import connection.ConnectedState

internal suspend fun serviceMessageCoroutine(fragment: DetailFragment, serviceMessage: ConnectState) {
    fragment.handleConnected(serviceMessage as ConnectedState)
}
