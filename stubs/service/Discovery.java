// Stands in for Whisperplay's discovery manager (renamed service.Discovery), as a type; the registry behind it is a
// registry.Registry.
package service;

public interface Discovery {
}
