// Stands in for a renamed state check (app.util.Checks): a false expression is an illegal state.
package app.util;

public final class Checks {
    private Checks() {}

    public static void checkState(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }
}
