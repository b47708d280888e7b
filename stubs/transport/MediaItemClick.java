// Stands in for Whisperplay's external transport factory interface (renamed transport.MediaItemClick): a TransportFactory the platform loads.
package transport;

public interface MediaItemClick extends TransportFactory {
}
