// Stands in for a renamed Ktor internal (app.http.ResponderFn): the handler answering a call that failed with a cause.
package app.http

import app.server.CallContext

typealias ResponderFn = suspend (CallContext, Throwable) -> Unit
