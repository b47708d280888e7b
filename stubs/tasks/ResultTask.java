// Stand-in for a Play services Tasks API task (com.google.android.gms.tasks.Task) under the renamed name the code uses.
package tasks;

/** A task handed over as an input (installation id, token). */
public class ResultTask extends TaskHandle {
}
