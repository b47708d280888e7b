// Stands in for Play services' renamed SignInResponse (signin.SignInResponse): the sign-in result and the account resolution.
package signin;

import common.MiraCastDetailFragment;
import connection.ConnectionStatus;

public class SignInResponse {
    public final ConnectionStatus connectionResult;
    public final MiraCastDetailFragment resolveAccountResponse;

    public SignInResponse(ConnectionStatus connectionResult, MiraCastDetailFragment resolveAccountResponse) {
        this.connectionResult = connectionResult;
        this.resolveAccountResponse = resolveAccountResponse;
    }
}
