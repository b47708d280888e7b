// Stands in for a renamed counter holder (w.c_2): an int value, a.
package w;

public final class c_2 {
    public int a;

    public c_2(int initial) {
        this.a = initial;
    }
}
