// Stands in for a renamed seven-value tuple (cache.CacheRequest) a provider builds its component from.
package cache;

public final class CacheRequest {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    public CacheRequest(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }
}
