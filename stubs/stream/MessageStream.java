// Stands in for Thrift's TProtocol under the request handler's name (stream.MessageStream): a protocol.Protocol whose
// transport is a sink.ResponseSink.
package stream;

import protocol.Protocol;
import sink.ResponseSink;

public abstract class MessageStream extends Protocol {
    public final ResponseSink transport;

    protected MessageStream(int kind, ResponseSink transport) {
        super(kind, transport);
        this.transport = transport;
    }
}
