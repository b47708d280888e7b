// Stand-in for Play Core's renamed OnCompleteListener (com.google.android.play.core.tasks).
package Y6;

public interface c_2<T> {
    void b(h_2<T> task);
}
