// Stand-in for com.google.android.gms.tasks.OnFailureListener under the renamed name the code uses.
package tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
