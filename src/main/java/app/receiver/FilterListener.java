/*
 * Marker interface that adds no members beyond ReceiverSpec.
 */
package app.receiver;

public interface FilterListener extends ReceiverSpec {
}
