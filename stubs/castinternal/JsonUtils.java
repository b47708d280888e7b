// Stands in for the Cast SDK's renamed equality helper (castinternal.JsonUtils): areEqual compares two values, nulls included.
package castinternal;

import java.util.Objects;

public final class JsonUtils {
    private JsonUtils() {
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
