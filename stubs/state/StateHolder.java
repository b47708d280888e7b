// Stands in for a renamed state holder (state.StateHolder): an observer, a value source, a listener and the current session, set by its owner.
package state;

public class StateHolder {
    public Object observer;
    public Object source;
    public Object listener;
    public Object session;
}
