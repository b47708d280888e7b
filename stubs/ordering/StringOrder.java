// Stands in for a renamed string ordering (ordering.StringOrder): natural String order, nulls first.
package ordering;

public final class StringOrder {
    private StringOrder() {}

    public static int compare(String a, String b) {
        if (a == null) return b == null ? 0 : -1;
        if (b == null) return 1;
        return a.compareTo(b);
    }
}
