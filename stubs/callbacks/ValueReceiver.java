// Stands in for a renamed receiver of state snapshots (callbacks.ValueReceiver): told each new snapshot.
package callbacks;

import snapshots.StateSnapshot;

public interface ValueReceiver {
    void setListener(StateSnapshot snapshot);
}
