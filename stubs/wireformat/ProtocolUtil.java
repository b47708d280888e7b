// Stands in for Thrift's TProtocolUtil (renamed wireformat.ProtocolUtil): skip reads past one value of a wire type.
package wireformat;

import protocol.Protocol;
import protocoltypes.FieldHeader;
import protocoltypes.ListHeader;
import protocoltypes.MapHeader;

public final class ProtocolUtil {
    private ProtocolUtil() {}

    public static void skip(Protocol in, byte type) throws errors.CodecException {
        switch (type) {
            case 2: in.readBool(); break;
            case 3: in.readByte(); break;
            case 4: in.readDouble(); break;
            case 6: in.readI16(); break;
            case 8: in.readI32(); break;
            case 10: in.readI64(); break;
            case 11: in.readBinary(); break;
            case 12: {
                in.readStructBegin();
                while (true) {
                    FieldHeader field = in.readFieldBegin();
                    if (field.b == 0) break;
                    skip(in, field.b);
                    in.readFieldEnd();
                }
                in.readStructEnd();
                break;
            }
            case 13: {
                MapHeader map = in.readMapBegin();
                for (int i = 0; i < map.c; i++) {
                    skip(in, map.a);
                    skip(in, map.b);
                }
                in.readMapEnd();
                break;
            }
            case 14: {
                ListHeader set = in.readSetBegin();
                for (int i = 0; i < set.b; i++) skip(in, set.a);
                in.readSetEnd();
                break;
            }
            case 15: {
                ListHeader list = in.readListBegin();
                for (int i = 0; i < list.b; i++) skip(in, list.a);
                in.readListEnd();
                break;
            }
            default:
                throw new protocoltypes.ProtocolException("Unknown type " + type);
        }
    }
}
