// Stands in for a renamed immutable-list factory (app.collections.ImmutableList, Guava-style as the billing client uses it):
// unmodifiable lists of the first n items of an array, or of the items given.
package app.collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ImmutableList {
    private ImmutableList() {}

    public static <T> List<T> fromArray(int n, T[] items) {
        return Collections.unmodifiableList(new ArrayList<>(Arrays.asList(items).subList(0, n)));
    }

    @SafeVarargs
    public static <T> List<T> of(T... items) {
        return Collections.unmodifiableList(new ArrayList<>(Arrays.asList(items)));
    }
}
