// Stands in for Play services' renamed Api.Client (client.ApiClient): a client of a Play services API. Without Play services (as
// here) nothing connects: getRemoteService records what was asked, disconnect logs why.
package client;

import android.util.Log;
import common.AccountAccessor;
import java.util.Collections;
import java.util.Set;

public class ApiClient {
    private final boolean signInRequired;
    private final Set<Object> scopes;
    public AccountAccessor requestedAccessor;
    public boolean connected;

    public ApiClient(boolean signInRequired, Set<Object> scopes) {
        this.signInRequired = signInRequired;
        this.scopes = scopes == null ? Collections.emptySet() : scopes;
    }

    public boolean requiresSignIn() {
        return signInRequired;
    }

    public Set getScopes() {
        return scopes;
    }

    /** Asks for the remote service with the account accessor and scopes (nothing answers without Play services). */
    public void getRemoteService(AccountAccessor accessor, Set scopes) {
        requestedAccessor = accessor;
    }

    public void disconnect(String reason) {
        Log.w("GoogleApiManager", "Client disconnected: " + reason);
        connected = false;
    }

    public void disconnect() {
        connected = false;
    }
}
