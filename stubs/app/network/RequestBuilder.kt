// Stands in for a renamed HTTP request builder (app.network.RequestBuilder): a request's header block.
package app.network

import message.MessageBuilder

class RequestBuilder {
    private val headerBlock = MessageBuilder()

    /** The request's headers. */
    fun headers(): MessageBuilder = headerBlock
}
