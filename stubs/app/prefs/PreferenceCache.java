// Stands in for a renamed binary-preferences internal (app.prefs.PreferenceCache): the in-memory values of a store, by key.
package app.prefs;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PreferenceCache {
    public Map<String, Object> values = new ConcurrentHashMap<>();
}
