// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException under the renamed name the code uses.
package remote;

public class RemoteConfigClientException extends RemoteConfigException {
    public RemoteConfigClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
