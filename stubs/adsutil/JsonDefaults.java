// Stand-in for the Google Mobile Ads SDK's JSON writing defaults (renamed adsutil.JsonDefaults).
package adsutil;

public final class JsonDefaults {
    public static final JsonDefaults instance = new JsonDefaults();

    private JsonDefaults() {}
}
