// Stands in for a renamed empty iterable (app.collections.EmptyIterable): INSTANCE iterates over nothing.
package app.collections;

import java.util.Collections;
import java.util.Iterator;

public final class EmptyIterable implements Iterable<Object> {
    public static final EmptyIterable INSTANCE = new EmptyIterable();

    private EmptyIterable() {}

    @Override
    public Iterator<Object> iterator() {
        return Collections.emptyIterator();
    }
}
