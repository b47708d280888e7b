// Stands in for Whisperplay's mDNS service resolver (renamed resolvers.ServiceResolver), as a type.
package resolvers;

public interface ServiceResolver {
}
