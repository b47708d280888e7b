// Stands in for a renamed binary-preferences fetch strategy (app.config2.ConfigReader): a stored value by key, or the default.
package app.config2;

public interface ConfigReader {
    Object readValue(Object defaultValue, String key);
}
