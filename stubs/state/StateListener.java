// Stands in for a renamed state listener (state.StateListener): told the new state code of what it watches.
package state;

public interface StateListener {
    default void onStateChanged(int state) {
    }
}
