// Stands in for the Cast framework's CastStateListener (renamed castframework.ConnectListener): the cast state, 1 no devices, 2 not connected, 3 connecting, 4 connected.
package castframework;

public interface ConnectListener {
    void onConnectionState(int state);
}
