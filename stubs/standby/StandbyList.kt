// Stands in for a renamed Amazon Whisperplay internal (standby.StandbyList): the devices that can be woken from standby,
// kept in shared preferences under STANDBYLIST_KEY.
package standby

import android.content.SharedPreferences
import android.util.Log
import org.json.JSONArray
import org.json.JSONException

class StandbyList(@JvmField val preferences: SharedPreferences, @JvmField val network: StandbyNetwork) {
    @JvmField
    val entries: MutableList<Any?> = ArrayList()

    init {
        val stored = preferences.getString("STANDBYLIST_KEY", null)
        if (stored != null) {
            try {
                val array = JSONArray(stored)
                for (i in 0 until array.length()) {
                    val item = array.getJSONObject(i)
                    entries.add(
                        StandbyEntry(
                            item.getString("id"),
                            item.optString("ssid", null),
                            item.optString("mac", null),
                            item.getString("uri"),
                            item.optString("name", null),
                            true
                        )
                    )
                }
            } catch (e: JSONException) {
                Log.e("StndbyDLHndlr", "load: Error: " + e.message)
            }
        }
    }
}
