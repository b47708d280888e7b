// Stand-in for the Google Mobile Ads SDK's flag configuration under its other renamed name (adsconfig.AdsConfig):
// the same configuration as adsclient.AdsConfig (instance is inherited from it).
package adsconfig;

public final class AdsConfig extends adsclient.AdsConfig {
    private AdsConfig() {}
}
