// Stands in for Play services' renamed per-client connection state (api.ClientConnection): the manager and API key it belongs to,
// the client, whether the broker connected, and the account accessor and scopes signed in with.
package api;

import android.util.Log;
import client.ApiClient;
import common.AccountAccessor;
import connection.ConnectionStatus;
import java.util.Set;

public class ClientConnection {
    public final Manager manager;
    public final Object apiKey;
    public final ApiClient client;
    public boolean brokerConnected;
    public AccountAccessor accountAccessor;
    public Set scopes;

    /** The manager's connections by API key. */
    public static class Manager {
        public final java.util.Map<Object, ApiConnection> connections = new java.util.concurrent.ConcurrentHashMap<>();
    }

    public ClientConnection(Manager manager, Object apiKey, ApiClient client) {
        this.manager = manager;
        this.apiKey = apiKey;
        this.client = client;
    }

    public void onSignInFailed(ConnectionStatus status) {
        ApiConnection connection = manager.connections.get(apiKey);
        if (connection != null) {
            connection.onConnectionFailed(status, null);
        } else {
            Log.w("GoogleApiManager", "Sign-in failed: " + status);
        }
    }
}
