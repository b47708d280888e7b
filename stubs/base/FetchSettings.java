// Stand-in for Firebase Remote Config's settings (FirebaseRemoteConfigSettings and its builder) under the renamed name the code uses.
package base;

public final class FetchSettings {
    public long fetchTimeout = 60L;
    public long minimumFetchIntervalInSeconds = 43200L;

    public FetchSettings(int kind) {
    }

    public FetchSettings(int kind, int variant) {
    }
}
