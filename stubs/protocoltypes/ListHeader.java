// Stands in for Thrift's TList/TSet (renamed protocoltypes.ListHeader): element type and count.
package protocoltypes;

public final class ListHeader {
    public final byte a;
    public final int b;

    public ListHeader(byte elemType, int size) {
        this.a = elemType;
        this.b = size;
    }
}
