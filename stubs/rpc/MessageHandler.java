// Stands in for Thrift's TProcessor (renamed rpc.MessageHandler): reads one request from in, writes the reply to out.
package rpc;

import java.io.IOException;
import stream.MessageStream;

public interface MessageHandler {
    boolean handleRequest(MessageStream in, MessageStream out) throws ProtocolException, IOException;
}
