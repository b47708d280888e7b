// Stand-in for the Play services Tasks API task implementation (com.google.android.gms.tasks) under the renamed name the code uses.
package tasks;

/** A task completed through its own set/trySet methods. */
public class TaskHandle extends Task {
}
