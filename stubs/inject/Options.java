// Stands in for a renamed Whisperplay dependency (inject.Options) the DI graph is built from.
package inject;

public class Options {
}
