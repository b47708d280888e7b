// Stands in for a renamed pool of reusable items (fragments.Recyclable): recycle clears an item and keeps it for reuse.
package fragments;

import pool.PoolItem;

public interface Recyclable {
    void recycle(PoolItem item);
}
