// Stands in for a renamed state snapshot (snapshots.StateSnapshot) a receiver keeps the newest of, as a type.
package snapshots;

public interface StateSnapshot {
}
