// Stand-in for com.google.android.gms.tasks.OnCanceledListener under the renamed name the code uses.
package tasks;

public interface OnCanceledListener {
    void markComplete();
}
