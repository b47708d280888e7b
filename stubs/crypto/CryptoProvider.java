// Stands in for Tink's renamed engine factory strategy (crypto.CryptoProvider): makes an engine instance with a given security Provider.
package crypto;

import java.security.Provider;

public interface CryptoProvider {
    Object createWith(Provider provider) throws Exception;
}
