// Stands in for ViewCompat's renamed per-view registry (viewcompat.ViewRegistry): values kept per view, weakly.
package viewcompat;

import java.util.WeakHashMap;

public final class ViewRegistry {
    public static final WeakHashMap<Object, Object> viewMap = new WeakHashMap<>();

    private ViewRegistry() {
    }
}
