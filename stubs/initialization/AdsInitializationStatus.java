// Stand-in for the Google Mobile Ads initialization status (renamed initialization.AdsInitializationStatus): the
// status of each ad adapter, by adapter class name.
package initialization;

import java.util.Map;

public interface AdsInitializationStatus {
    Map getProviders();
}
