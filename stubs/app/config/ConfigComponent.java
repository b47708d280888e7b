// Stand-in for Firebase Remote Config's component (renamed internal) that gives the default instance.
package app.config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class ConfigComponent {
    public FirebaseRemoteConfig defaultConfig() {
        return FirebaseRemoteConfig.getInstance();
    }
}
