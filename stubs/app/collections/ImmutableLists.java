// Stands in for a renamed immutable-list copy (app.collections.ImmutableLists): copyOf an array as an unmodifiable list.
package app.collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ImmutableLists {
    private ImmutableLists() {}

    public static <T> List<T> copyOf(T[] items) {
        return Collections.unmodifiableList(new ArrayList<>(Arrays.asList(items)));
    }
}
