// Stand-in for the UMP consent SDK's consent storage (renamed consent.ConsentStore): the preferences consent data is
// kept in.
package consent;

import android.content.SharedPreferences;

public class ConsentStore {
    public final SharedPreferences preferences;

    public ConsentStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
