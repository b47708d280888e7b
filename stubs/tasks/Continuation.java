// Stand-in for com.google.android.gms.tasks.Continuation under the renamed name the code uses.
package tasks;

public interface Continuation {
    Object mapAppSetIdResult(Task task);
}
