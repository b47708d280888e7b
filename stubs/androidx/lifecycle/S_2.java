// Stands in for the renamed ProcessLifecycleOwner (androidx.lifecycle.S_2): w = the app-process owner, s = its lifecycle, s.a(observer) = addObserver; handed on to the served ProcessLifecycleOwner.
package androidx.lifecycle;

public final class S_2 {
    /** The lifecycle of the whole app process. */
    public static final S_2 w = new S_2();

    public final Registry s = new Registry();

    private S_2() {}

    public static final class Registry {
        private Registry() {}

        /** addObserver, on the main thread as the served lifecycle requires. */
        public void a(LifecycleObserver observer) {
            ProcessLifecycleOwner.get().getLifecycle().addObserver(observer);
        }
    }
}
