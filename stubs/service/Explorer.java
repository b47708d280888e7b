// Stands in for Whisperplay's Explorer (renamed service.Explorer): one discovery mechanism (e.g. mDNS), as a type.
package service;

public interface Explorer {
}
