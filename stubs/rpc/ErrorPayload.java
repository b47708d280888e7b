// Stands in for Thrift's TApplicationException as a reply is written (renamed rpc.ErrorPayload): type (1 unknown method,
// 7 protocol error) and message, written as field 1 message and field 2 type.
package rpc;

import protocol.Protocol;
import protocoltypes.FieldHeader;

public class ErrorPayload extends ApplicationException {
    public ErrorPayload(int type, String message) {
        super(type, message);
    }

    public void write(Protocol out) throws errors.CodecException {
        out.writeStructBegin();
        if (getMessage() != null) {
            out.writeFieldBegin(new FieldHeader("message", (byte) 11, (short) 1));
            out.writeString(getMessage());
            out.writeFieldEnd();
        }
        out.writeFieldBegin(new FieldHeader("type", (byte) 8, (short) 2));
        out.writeI32(type);
        out.writeFieldEnd();
        out.writeFieldStop();
        out.writeStructEnd();
    }
}
