// Stands in for the Cast SDK's renamed Cast.Listener (listeners.CastListener): told of a receiver application's changes; only the
// type is used here.
package listeners;

public abstract class CastListener {
}
