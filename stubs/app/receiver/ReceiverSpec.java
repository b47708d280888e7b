// Stand-in for a renamed Firebase/Play services marker interface of receiver specs.
package app.receiver;

public interface ReceiverSpec {
}
