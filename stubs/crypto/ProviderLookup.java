// Stands in for Tink's renamed provider registry (crypto.ProviderLookup): the one shared instance, read so the registry is set up.
package crypto;

public final class ProviderLookup {
    public static final ProviderLookup instance = new ProviderLookup();

    private ProviderLookup() {
    }
}
