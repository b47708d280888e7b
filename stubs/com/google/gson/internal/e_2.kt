// Stands in for a renamed merged class (com.google.gson.internal.e_2, not Gson). Built with (serializer, fileStore,
// converter, mapper) it is a preferences store's persistence: the values saved to and loaded from its file. a and e are
// the fields other roles of the class keep (shared, append further constructors and fields).
package com.google.gson.internal

import serial.FileSerializer
import storage.FileStore
import java.io.IOException
import callback.Callback
import cancel.RequestToken
import http.RequestConfig
import sink.ConnectionSink

class e_2 {
    @JvmField var a: Any? = null
    @JvmField var e: Any? = null
    /** Koin role (DataHolder kinds 25, 26): the logger; a is then the scope registry. */
    @JvmField var i: Any? = null

    private var serializer: FileSerializer? = null
    private var fileStore: FileStore? = null
    @JvmField var converter: Any? = null
    @JvmField var mapper: Any? = null

    constructor(serializer: FileSerializer, fileStore: FileStore, converter: Any?, mapper: Any?) {
        this.serializer = serializer
        this.fileStore = fileStore
        this.converter = converter
        this.mapper = mapper
    }

    @Throws(IOException::class)
    fun load(): Map<String, Any> = fileStore!!.readBytes()?.let { serializer!!.decode(it) } ?: emptyMap()

    @Throws(IOException::class)
    fun save(values: Map<String, Any>) = fileStore!!.writeBytes(serializer!!.encode(values))

    /** The keys saved (persistence role); a read failure is thrown as is. */
    fun f(): HashSet<String> = HashSet(load().keys)

    // Built with (config, callback, token, sink) it is an HTTP request's response handler: the body is parsed by the sink and
    // the result (or the error) goes to the callback, unless the caller cancelled the token.
    private var requestCallback: Callback? = null
    private var requestToken: RequestToken? = null
    private var bodySink: ConnectionSink? = null

    constructor(config: RequestConfig, callback: Callback, token: RequestToken, sink: ConnectionSink) {
        this.a = config
        this.requestCallback = callback
        this.requestToken = token
        this.bodySink = sink
    }

    fun onResponse(error: Exception?, body: String?) {
        if (requestToken?.isCancelled == true) return
        val callback = requestCallback ?: return
        if (error != null || body == null) {
            callback.onCompleted(error ?: IOException("empty response"), null)
            return
        }
        val result = try {
            bodySink!!.parse(body)
        } catch (e: Exception) {
            callback.onCompleted(e, null)
            return
        }
        callback.onCompleted(null, result)
    }
}
