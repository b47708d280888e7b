// Stand-in for com.google.android.gms.tasks.OnSuccessListener under another renamed name the code uses.
package tasks;

public interface SuccessListener extends OnSuccessListener {
}
