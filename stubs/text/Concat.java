// Stands in for a renamed string concatenation helper (text.Concat): the parts joined in order.
package text;

public final class Concat {
    private Concat() {}

    public static String of(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) sb.append(part);
        return sb.toString();
    }
}
