// Stands in for Thrift's TProtocolException under the name the request handler catches (protocol.InvalidRequestException): a
// request that breaks the wire format.
package protocol;

public class InvalidRequestException extends protocoltypes.ProtocolException {
    public InvalidRequestException(String message) {
        super(message);
    }
}
