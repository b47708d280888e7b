// Stand-in for com.google.android.gms.tasks.TaskCompletionSource under a second renamed name the code uses.
package tasks;

public class TaskSource extends TaskCompletionSource {
}
