// Stand-in for Firebase Remote Config's config container (renamed internal): one set of parameter values.
package app.config;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;
import java.util.Map;

public final class ConfigContainer {
    public final JSONObject configValues;
    public final JSONObject personalizationMetadata;
    public final Date fetchTime;

    public ConfigContainer(JSONObject configValues, JSONObject personalizationMetadata, Date fetchTime) {
        this.configValues = configValues;
        this.personalizationMetadata = personalizationMetadata;
        this.fetchTime = fetchTime;
    }

    /** Values as strings, the way Remote Config stores them. */
    public static ConfigContainer of(Map<String, ?> values, Date fetchTime) {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, ?> e : values.entrySet()) {
                json.put(e.getKey(), String.valueOf(e.getValue()));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return new ConfigContainer(json, new JSONObject(), fetchTime);
    }
}
