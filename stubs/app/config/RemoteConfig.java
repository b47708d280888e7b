// Stand-in for Firebase Remote Config's get-parameter handler (renamed internal): active values first, then defaults.
package app.config;

import android.util.Log;

public final class RemoteConfig {
    public final ConfigCache active;
    public final ConfigCache defaults;

    public RemoteConfig(ConfigCache active, ConfigCache defaults) {
        this.active = active;
        this.defaults = defaults;
    }

    /** The value held for the key in the cache's container, or null. */
    public static String getString(ConfigCache cache, String key) {
        ConfigContainer container = cache.source();
        if (container == null || !container.configValues.has(key)) {
            return null;
        }
        return container.configValues.optString(key, null);
    }

    public static void logMissing(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }

    /** Tells personalization listeners which active value was read; none are registered here. */
    public void activate(ConfigContainer source, String key) {
    }

    /** Active value, else default, else null (logged). */
    public String value(String key) {
        String value = getString(active, key);
        if (value == null) {
            value = getString(defaults, key);
        }
        return value;
    }
}
