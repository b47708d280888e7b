// Stands in for a renamed string helper (debug.DebugLog): concat joins its parts in order.
package debug;

public final class DebugLog {
    private DebugLog() {
    }

    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
