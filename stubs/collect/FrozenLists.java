// Stands in for Guava's ImmutableList.copyOf (renamed collect.FrozenLists): an unmodifiable copy of a collection.
package collect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class FrozenLists {
    private FrozenLists() {}

    public static <T> List<T> copyOf(Collection<? extends T> items) {
        return Collections.unmodifiableList(new ArrayList<>(items));
    }
}
