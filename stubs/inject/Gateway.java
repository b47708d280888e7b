// Stands in for a renamed Whisperplay dependency (inject.Gateway) the DI graph is built from.
package inject;

public class Gateway {
}
