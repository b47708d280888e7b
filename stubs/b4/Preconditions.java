// Stands in for Play services' Preconditions (renamed b4.Preconditions): the null check.
package b4;

public final class Preconditions {
    private Preconditions() {}

    public static <T> T checkNotNull(T reference) {
        if (reference == null) throw new NullPointerException("null reference");
        return reference;
    }
}
