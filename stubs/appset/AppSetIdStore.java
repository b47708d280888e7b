// Stands in for the App Set ID library's renamed local store (appset.AppSetIdStore): the app's own app set ID and its times, in
// shared preferences.
package appset;

import android.content.Context;
import android.content.SharedPreferences;

public class AppSetIdStore {
    public final Context context;

    public AppSetIdStore(Context context) {
        this.context = context;
    }

    public static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
    }

    /** Records now as the ID's last use. */
    public static void updateLastUsedTime(Context context) throws AppSetException {
        if (!preferences(context).edit().putLong("app_set_id_last_used_time", System.currentTimeMillis()).commit()) {
            throw new AppSetException("Failed to store the app set ID last used time.");
        }
    }
}
