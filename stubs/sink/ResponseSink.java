// Stands in for Thrift's TTransport under the request handler's name (sink.ResponseSink): the byte connection a reply is flushed to.
package sink;

public abstract class ResponseSink extends wire.Transport {
}
