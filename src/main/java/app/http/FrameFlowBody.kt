package app.http

import kotlinx.coroutines.flow.FlowCollector

/** The body of a one-frame flow: emits the JPEG [bytes] it was made with. */
class FrameFlowBody(private val bytes: ByteArray) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(bytes)
    }
}
