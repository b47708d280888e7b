// Stands in for a renamed Play services task argument (api.SettingEntryPoint), as a type.
package api;

public interface SettingEntryPoint {
}
