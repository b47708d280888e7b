// Stands in for Play services' renamed sign-in coordinator (api.SignInCoordinator): the connection signing in, the scopes asked
// and the sign-in client.
package api;

import client.ApiClient;
import java.util.Set;

public class SignInCoordinator {
    public final ClientConnection connection;
    public final Set scopes;
    public final ApiClient signInClient;

    public SignInCoordinator(ClientConnection connection, Set scopes, ApiClient signInClient) {
        this.connection = connection;
        this.scopes = scopes;
        this.signInClient = signInClient;
    }
}
