// Stands in for a renamed null-check helper (Da.F_2): t(value) throws when the value is null.
package Da;

public final class F_2 {
    private F_2() {
    }

    public static void t(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
