package app.http.body

import app.ui.dispatch.CallbackDispatcher

/**
 * A body that registers a callback on its [headers] and then runs its sending work.
 */
class StreamingBodyContent(
    headers: coroutines.Headers,
    body: io.ktor.utils.io.E_2,
) : PreferencesException() {

    @JvmField
    val headers: coroutines.BaseHeaders = headers

    @JvmField
    val body: io.ktor.utils.io.I_2 = body

    /**
     * The cast throws unless headers is a HeadersImpl. The callback is registered before the
     * sending work starts.
     */
    override fun send() {
        (headers as coroutines.HeadersImpl).register(CallbackDispatcher(16, this))
        com.bumptech.glide.f_2.E0(SendStream(this, null))
    }
}
