// Stand-in for Play Core's renamed Task (com.google.android.play.core.tasks.Task), built on the tasks stand-in.
package Y6;

import tasks.TaskHandle;

/** m(): successful; j(): result; b(listener): called on the main thread once complete. */
public class h_2<T> extends TaskHandle {
    public boolean m() {
        return isSuccessful();
    }

    @SuppressWarnings("unchecked")
    public T j() {
        return (T) getResult();
    }

    public h_2<T> b(c_2<T> listener) {
        whenComplete(null, () -> listener.b(this));
        return this;
    }
}
