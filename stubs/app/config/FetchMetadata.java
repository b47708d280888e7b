// Stand-in for Firebase Remote Config's settings/metadata store (renamed internal), kept in SharedPreferences.
package app.config;

import android.content.SharedPreferences;

public final class FetchMetadata {
    public final SharedPreferences preferences;

    public FetchMetadata(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
