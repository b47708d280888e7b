// Stands in for a renamed RecyclerView internal (q_2, DiffUtil's diagonal run): a = start in the old list, b = start in the new list, c = length.
package androidx.recyclerview.widget;

public final class q_2 {
    public final int a;
    public final int b;
    public final int c;

    public q_2(int a, int b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
