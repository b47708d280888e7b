// Stands in for media3's Assertions.checkState (renamed checks.Assertions).
package checks;

public final class Assertions {
    private Assertions() {}

    public static void checkState(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }
}
