// Stands in for Whisperplay's connection handler type (renamed handlers.Handler) the transport settings hold.
package handlers;

public interface Handler {
}
