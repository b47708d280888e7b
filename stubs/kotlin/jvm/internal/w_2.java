// Stands in for the renamed kotlin.jvm.internal.Ref.BooleanRef (kotlin.jvm.internal.w_2): a boolean captured by closures, in field a.
package kotlin.jvm.internal;

public final class w_2 implements java.io.Serializable {
    public boolean a;

    public w_2() {}

    public w_2(int flags) {}

    @Override
    public String toString() {
        return String.valueOf(a);
    }
}
