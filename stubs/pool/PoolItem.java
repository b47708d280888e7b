// Stands in for a renamed pooled key (pool.PoolItem): a reusable pair of references (first, second).
package pool;

public final class PoolItem {
    public Object first;
    public Object second;

    public PoolItem set(Object first, Object second) {
        this.first = first;
        this.second = second;
        return this;
    }
}
