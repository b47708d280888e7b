// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigException under the renamed name the code uses.
package remote;

public class RemoteConfigException extends Exception {
    public RemoteConfigException(String message) {
        super(message);
    }

    public RemoteConfigException(String message, Throwable cause) {
        super(message, cause);
    }
}
