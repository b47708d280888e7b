// Stands in for Thrift's TField (renamed protocoltypes.FieldHeader): name, type and id of a struct field.
package protocoltypes;

public final class FieldHeader {
    public final String a;
    public final byte b;
    public final short c;

    public FieldHeader(String name, byte type, short id) {
        this.a = name;
        this.b = type;
        this.c = id;
    }

    public byte getType() {
        return b;
    }

    public short getId() {
        return c;
    }
}
