// Stand-in for com.google.android.gms.tasks.OnCompleteListener under the renamed name the code uses.
package tasks;

public interface CancelListener {
    void onCanceled(TaskHandle task);
}
