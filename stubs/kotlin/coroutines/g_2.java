// Stands in for the renamed CoroutineContext.plus helper (kotlin.coroutines.g_2): d(a, b) = a + b.
package kotlin.coroutines;

public final class g_2 {
    private g_2() {}

    public static CoroutineContext d(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }
}
