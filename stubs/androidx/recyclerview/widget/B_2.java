// Stands in for a renamed RecyclerView internal (B_2, a prefetch task): a = immediate, b = view velocity, c = distance to the item, d = the list (null when unused), e = position.
package androidx.recyclerview.widget;

public final class B_2 {
    public boolean a;
    public int b;
    public int c;
    public RecyclerView d;
    public int e;
}
