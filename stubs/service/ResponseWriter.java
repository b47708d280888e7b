// Stands in for the Thrift result structs of Whisperplay's void discovery calls (renamed service.ResponseWriter): kind 6
// addServiceFilter, 7 removeServiceFilter; a void result is an empty struct.
package service;

import protocol.Protocol;

public final class ResponseWriter {
    public final int kind;

    public ResponseWriter(int kind) {
        this.kind = kind;
    }

    public void write(Protocol out) throws errors.CodecException {
        out.writeStructBegin();
        out.writeFieldStop();
        out.writeStructEnd();
    }
}
