/*
 * A LinkedNode that stores a handler function taking and returning a nullable value, and that also
 * implements the HandlerMarker interface.
 */
package app.dispatch2

import coroutines.HandlerMarker
import nodes.LinkedNode

class HandlerWrapper(val handler: (Any?) -> Any?) : LinkedNode(), HandlerMarker {
}
