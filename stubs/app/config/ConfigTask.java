// Stand-in for Firebase Remote Config's renamed settings callable.
package app.config;

import base.FetchSettings;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.concurrent.Callable;

/** Kind 0: applies the settings to the client. */
public final class ConfigTask implements Callable<Object> {
    private final FirebaseRemoteConfig client;
    private final int kind;
    private final FetchSettings settings;

    public ConfigTask(FirebaseRemoteConfig client, int kind, FetchSettings settings) {
        this.client = client;
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public Object call() {
        client.setConfigSettings(settings);
        return null;
    }
}
