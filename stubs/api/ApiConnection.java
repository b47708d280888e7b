// Stands in for Play services' renamed GoogleApiManager connection of one API (api.ApiConnection): told when connecting failed.
package api;

import android.util.Log;
import connection.ConnectionStatus;

public class ApiConnection {
    public ConnectionStatus lastFailure;

    public void onConnectionFailed(ConnectionStatus status, Exception cause) {
        lastFailure = status;
        Log.w("GoogleApiManager", "Connection failed: " + status, cause);
    }
}
