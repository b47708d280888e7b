// Stand-in for the network type observer's listener (renamed network.StateListener): told the new network type.
package network;

public interface StateListener {
    void onStateChanged(int state);
}
