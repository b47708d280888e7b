// Stand-in for com.google.android.gms.tasks.OnSuccessListener under the renamed name the code uses.
package tasks;

public interface OnSuccessListener {
    void onSuccess(Object result);
}
