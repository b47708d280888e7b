/*
 * Marker interface joining ReceiverSpec and FilterListener, with no members of its own.
 */
package app.receiver;

public interface FilterCallbacks extends ReceiverSpec, FilterListener {
}
