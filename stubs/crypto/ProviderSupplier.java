// Stands in for Tink's renamed engine factory (crypto.ProviderSupplier): the engine from the first preferred security provider that has it.
package crypto;

import java.security.GeneralSecurityException;

public interface ProviderSupplier {
    Object findOpenSslProvider() throws GeneralSecurityException;
}
