// Stand-in for com.google.android.gms.tasks.OnFailureListener under a second renamed name the code uses.
package tasks;

public interface FailureListener extends OnFailureListener {
}
