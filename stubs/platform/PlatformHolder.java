// Stands in for Whisperplay's platform manager (renamed platform.PlatformHolder): the features the current platform
// offers, by class; current() is null until a platform is installed.
package platform;

import java.util.HashMap;
import java.util.Map;

public final class PlatformHolder {
    private static volatile PlatformHolder current;
    private final Map<Class<?>, Object> features = new HashMap<>();

    public static PlatformHolder current() {
        return current;
    }

    public static void install(PlatformHolder platform) {
        current = platform;
    }

    public synchronized <T> void put(Class<T> type, T feature) {
        features.put(type, feature);
    }

    public synchronized Object get(Class<?> type) {
        return features.get(type);
    }
}
