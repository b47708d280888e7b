// Stands in for Thrift's TException as the Whisperplay client throws it (renamed rpc.RpcException).
package rpc;

public class RpcException extends errors.CodecException {
    public RpcException(String message) {
        super(message);
    }
}
