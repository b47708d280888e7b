// Stands in for a renamed state check (checks.StateChecks): a false expression is an illegal state.
package checks;

public final class StateChecks {
    private StateChecks() {}

    public static void checkState(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }
}
