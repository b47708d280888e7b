// Stands in for a renamed Whisperplay dependency (inject.Session) the DI graph is built from.
package inject;

public class Session {
}
