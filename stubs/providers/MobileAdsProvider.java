// Stand-in for the Google Mobile Ads adapter status of the SDK itself (renamed providers.MobileAdsProvider): ready,
// with no latency.
package providers;

import com.google.android.gms.ads.initialization.AdapterStatus;

public class MobileAdsProvider extends AdapterStatus {
    public MobileAdsProvider() {
        super(State.READY, "", 0);
    }
}
