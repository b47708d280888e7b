// Stands in for the renamed kotlin.jvm.internal.Ref.ObjectRef (kotlin.jvm.internal.x_2): a value captured by closures, in field a.
package kotlin.jvm.internal;

public final class x_2 implements java.io.Serializable {
    public Object a;

    public x_2() {}

    @Override
    public String toString() {
        return String.valueOf(a);
    }
}
