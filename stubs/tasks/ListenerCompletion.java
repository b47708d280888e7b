// Stand-in for the Tasks API's listener holder (renamed internal): one listener guarded by a lock.
package tasks;

public final class ListenerCompletion {
    public final Object lock = new Object();
    public Object listener;

    public ListenerCompletion(Object listener) {
        this.listener = listener;
    }
}
