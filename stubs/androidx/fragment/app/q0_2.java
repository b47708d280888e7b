// Stands in for the renamed FragmentViewLifecycleOwner (androidx.fragment.app.q0_2): b = make sure the lifecycle exists, k.a(observer) = addObserver.
package androidx.fragment.app;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class q0_2 implements LifecycleOwner {
    private final LifecycleOwner owner;
    public final Registry k;

    q0_2(LifecycleOwner owner) {
        this.owner = owner;
        this.k = new Registry(owner);
    }

    /** The served owner's lifecycle already exists once the view does. */
    public void b() {
        owner.getLifecycle();
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return owner.getLifecycle();
    }

    public static final class Registry {
        private final LifecycleOwner owner;

        Registry(LifecycleOwner owner) {
            this.owner = owner;
        }

        public void a(LifecycleObserver observer) {
            owner.getLifecycle().addObserver(observer);
        }
    }
}
