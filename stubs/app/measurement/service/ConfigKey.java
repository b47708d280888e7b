// Stands in for Analytics for Firebase's renamed config flag (app.measurement.service.ConfigKey): a named setting with its default;
// a system property "measurement.<name>" overrides the default.
package app.measurement.service;

public final class ConfigKey<T> {
    public final String name;
    public final T defaultValue;

    public ConfigKey(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /** The value given, else the setting's value. */
    @SuppressWarnings("unchecked")
    public T get(T value) {
        if (value != null) {
            return value;
        }
        String override = System.getProperty("measurement." + name);
        if (override == null) {
            return defaultValue;
        }
        if (defaultValue instanceof Boolean) {
            return (T) Boolean.valueOf(override);
        } else if (defaultValue instanceof Integer) {
            return (T) Integer.valueOf(override);
        } else if (defaultValue instanceof Long) {
            return (T) Long.valueOf(override);
        }
        return (T) override;
    }
}
