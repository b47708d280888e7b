// Stands in for a renamed Ktor internal (app.http.body.SendStream): the sending work of a StreamingBodyContent.
// Lives here because it names the app's StreamingBodyContent.
package app.http.body

import coroutines.HeadersImpl
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SendStream(private val content: StreamingBodyContent, completion: Continuation<*>?) : suspend (CoroutineScope) -> Any? {
    /** Flushes what was written to the body's channel, then completes the body's job. */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        content.body.channel.flush()
        (content.headers as? HeadersImpl)?.complete(null)
        return Unit
    }
}
