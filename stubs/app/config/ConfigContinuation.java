// Stand-in for Firebase Remote Config's renamed fetch-then-activate continuation.
package app.config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import tasks.SuccessContinuation;
import tasks.Task;

public final class ConfigContinuation implements SuccessContinuation {
    private final FirebaseRemoteConfig client;

    public ConfigContinuation(FirebaseRemoteConfig client) {
        this.client = client;
    }

    @Override
    public Task handleAppSettings(Object unusedFetchResult) {
        return client.activate();
    }
}
