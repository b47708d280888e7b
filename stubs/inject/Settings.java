// Stands in for a renamed Whisperplay dependency (inject.Settings) the DI graph is built from.
package inject;

public class Settings {
}
