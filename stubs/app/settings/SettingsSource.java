// Stands in for a renamed library type (app.settings.SettingsSource) that descriptor records hand out; no member of it is called.
package app.settings;

public interface SettingsSource {
}
