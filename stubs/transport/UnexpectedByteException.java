// Stands in for Whisperplay's protocol error for an unexpected byte (transport.UnexpectedByteException).
package transport;

public class UnexpectedByteException extends protocoltypes.ProtocolException {
    public final byte value;

    public UnexpectedByteException(byte value, String message) {
        super(message + " (got 0x" + Integer.toHexString(value & 0xff) + ")");
        this.value = value;
    }
}
