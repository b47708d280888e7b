// Stands in for Thrift's TProtocolUtil under the request handler's name (protocol.RequestValidator): skip reads past one value; hands on to wireformat.ProtocolUtil.
package protocol;

import wireformat.ProtocolUtil;

public final class RequestValidator {
    private RequestValidator() {
    }

    public static void skip(Protocol in, byte type) throws errors.CodecException {
        ProtocolUtil.skip(in, type);
    }
}
