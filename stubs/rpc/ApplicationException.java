// Stands in for Thrift's TApplicationException (renamed rpc.ApplicationException): an error the remote side reports, with
// its type code (4 out of sequence, 5 missing result); read takes one from the wire (field 1 message, field 2 type).
package rpc;

import protocol.Protocol;
import protocoltypes.FieldHeader;
import wireformat.ProtocolUtil;

public class ApplicationException extends errors.CodecException {
    public final int type;

    public ApplicationException(int type, String message) {
        super(message);
        this.type = type;
    }

    public static ApplicationException read(Protocol in) throws errors.CodecException {
        String message = null;
        int type = 0;
        in.readStructBegin();
        while (true) {
            FieldHeader field = in.readFieldBegin();
            if (field.b == 0) break;
            if (field.c == 1 && field.b == 11) {
                message = in.readString();
            } else if (field.c == 2 && field.b == 8) {
                type = in.readI32();
            } else {
                ProtocolUtil.skip(in, field.b);
            }
            in.readFieldEnd();
        }
        in.readStructEnd();
        return new ApplicationException(type, message);
    }
}
