// Stand-in for the Google Mobile Ads SDK's flag configuration (renamed adsclient.AdsConfig): nothing is fetched, so
// every flag reads as its default value.
package adsclient;

import com.google.android.gms.internal.ads.L7_2;

public class AdsConfig {
    public static final AdsConfig instance = new AdsConfig();
    public static final AdsConfig INSTANCE = instance;

    public final Flags flags = new Flags();

    protected AdsConfig() {}

    /** Flag values: with no configuration fetched, each flag's default. */
    public static final class Flags {
        public Object get(L7_2 flag) {
            return flag.b;
        }
    }
}
