// Stands in for Analytics for Firebase's renamed config reader (app.measurement.service.ConfigProvider): a flag's value for an app
// (null = every app); values come from the flag itself.
package app.measurement.service;

public class ConfigProvider {
    public boolean isEnabled(String appId, ConfigKey<Boolean> key) {
        Boolean value = key.get(null);
        return value != null && value;
    }

    public int getInt(String appId, ConfigKey<Integer> key) {
        Integer value = key.get(null);
        return value == null ? 0 : value;
    }
}
