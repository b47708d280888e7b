// Stands in for the Cast framework's RemoteMediaClient as the app's code refers to it (castmedia.ClientRef): refresh asks the receiver for its media status.
package castmedia;

public abstract class ClientRef {
    public abstract void refresh();
}
