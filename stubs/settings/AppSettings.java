// Stands in for Crashlytics' renamed app settings (settings.AppSettings): the settings fetched at app start, as a type.
package settings;

public class AppSettings {
}
