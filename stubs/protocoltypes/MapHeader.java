// Stands in for Thrift's TMap (renamed protocoltypes.MapHeader): key type, value type and count.
package protocoltypes;

public final class MapHeader {
    public final byte a;
    public final byte b;
    public final int c;

    public MapHeader(byte keyType, byte valueType, int size) {
        this.a = keyType;
        this.b = valueType;
        this.c = size;
    }
}
