// Stands in for Kotlin's Intrinsics null check (renamed checks.TypeUtils).
package checks;

public final class TypeUtils {
    private TypeUtils() {}

    public static void checkNotNull(Object value) {
        if (value == null) throw new NullPointerException();
    }
}
