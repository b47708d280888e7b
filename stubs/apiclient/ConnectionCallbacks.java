// Stand-in for GoogleApiClient.ConnectionCallbacks under a second renamed name the code uses.
package apiclient;

public interface ConnectionCallbacks extends ConnectionListener {
}
