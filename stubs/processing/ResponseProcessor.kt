// Stands in for a renamed Firebase datatransport internal (processing.ResponseProcessor): writes through a sink.
package processing

import sinks.StreamSink

fun interface ResponseProcessor {
    fun process(sink: StreamSink): Any?
}
