// Stands in for the renamed GridLayoutManager.SpanSizeLookup (androidx.recyclerview.widget.F_2): c(position) = getSpanSize.
package androidx.recyclerview.widget;

public abstract class F_2 extends GridLayoutManager.SpanSizeLookup {
    /** The number of spans the item at position takes. */
    public abstract int c(int position);

    @Override
    public int getSpanSize(int position) {
        return c(position);
    }
}
