// Stands in for Thrift's TProtocol (renamed protocol.Protocol): reads and writes typed values over a transport (inner); kind says which wire format.
package protocol;

import app.tasks.HowToUseEntryPoint;
import com.google.android.gms.internal.ads.Dz;

public abstract class Protocol {
    public final int kind;
    public final Object inner;

    protected Protocol(int kind, wire.Transport inner) {
        this.kind = kind;
        this.inner = inner;
    }

    public wire.Transport getTransport() {
        return (wire.Transport) inner;
    }

    public abstract void writeMessageBegin(Dz message) throws errors.CodecException;
    public abstract void writeMessageEnd() throws errors.CodecException;
    public abstract void writeStructBegin() throws errors.CodecException;
    public abstract void writeStructEnd() throws errors.CodecException;
    public abstract void writeFieldBegin(protocoltypes.FieldHeader field) throws errors.CodecException;
    public abstract void writeFieldEnd() throws errors.CodecException;
    public abstract void writeFieldStop() throws errors.CodecException;
    public abstract void writeMapBegin(protocoltypes.MapHeader map) throws errors.CodecException;
    public abstract void writeMapEnd() throws errors.CodecException;
    public abstract void writeListBegin(protocoltypes.ListHeader list) throws errors.CodecException;
    public abstract void writeListEnd() throws errors.CodecException;
    /**
     * Thrift's TProtocol also declares writeByte, writeDouble, writeBinary and
     * writeSetBegin/writeSetEnd, but this class has only the writers listed here, so subclasses
     * need not implement those and callers cannot write such values through it.
     */
    public abstract void writeBool(boolean b) throws errors.CodecException;
    public abstract void writeI16(short i16) throws errors.CodecException;
    public abstract void writeI32(int i32) throws errors.CodecException;
    public abstract void writeI64(long i64) throws errors.CodecException;
    public abstract void writeString(String str) throws errors.CodecException;

    public abstract Dz readMessageBegin() throws errors.CodecException;
    public abstract void readMessageEnd() throws errors.CodecException;
    public abstract HowToUseEntryPoint readStructBegin() throws errors.CodecException;
    public abstract void readStructEnd() throws errors.CodecException;
    public abstract protocoltypes.FieldHeader readFieldBegin() throws errors.CodecException;
    public abstract void readFieldEnd() throws errors.CodecException;
    public abstract protocoltypes.MapHeader readMapBegin() throws errors.CodecException;
    public abstract void readMapEnd() throws errors.CodecException;
    public abstract protocoltypes.ListHeader readListBegin() throws errors.CodecException;
    public abstract void readListEnd() throws errors.CodecException;
    public abstract protocoltypes.ListHeader readSetBegin() throws errors.CodecException;
    public abstract void readSetEnd() throws errors.CodecException;
    public abstract boolean readBool() throws errors.CodecException;
    public abstract byte readByte() throws errors.CodecException;
    public abstract short readI16() throws errors.CodecException;
    public abstract int readI32() throws errors.CodecException;
    public abstract long readI64() throws errors.CodecException;
    public abstract double readDouble() throws errors.CodecException;
    public abstract String readString() throws errors.CodecException;
    public abstract byte[] readBinary() throws errors.CodecException;
}
