// Stands in for the Cast SDK's renamed MediaQueueItem (castmedia.LoadRequestData): the media, item id, autoplay, start time,
// playback duration and preload time (seconds), active track ids and custom data; read from the receiver's JSON.
package castmedia;

import com.google.android.gms.cast.MediaInfo;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps its values in public, writable fields, unlike the SDK's MediaQueueItem, which keeps them
 * private and exposes them only through getters.
 */
public class LoadRequestData {
    public MediaInfo media;
    public int itemId;
    public boolean autoplay = true;
    public double startTime = Double.NaN;
    public double playbackDuration = Double.POSITIVE_INFINITY;
    public double preloadTime;
    public long[] activeTrackIds;
    public JSONObject customData;

    public LoadRequestData(MediaInfo media, int itemId, boolean autoplay, double startTime, double playbackDuration,
            double preloadTime, long[] activeTrackIds, JSONObject customData) {
        this.media = media;
        this.itemId = itemId;
        this.autoplay = autoplay;
        this.startTime = startTime;
        this.playbackDuration = playbackDuration;
        this.preloadTime = preloadTime;
        this.activeTrackIds = activeTrackIds;
        this.customData = customData;
    }

    public LoadRequestData(JSONObject json) throws JSONException {
        if (json.has("media")) {
            media = new MediaInfo(json.getJSONObject("media"));
        }
        itemId = json.optInt("itemId", 0);
        autoplay = json.optBoolean("autoplay", true);
        if (json.has("startTime")) startTime = json.optDouble("startTime", Double.NaN);
        if (json.has("playbackDuration")) playbackDuration = json.optDouble("playbackDuration", Double.POSITIVE_INFINITY);
        preloadTime = json.optDouble("preloadTime", 0.0d);
        JSONArray tracks = json.optJSONArray("activeTrackIds");
        if (tracks != null) {
            activeTrackIds = new long[tracks.length()];
            for (int i = 0; i < tracks.length(); i++) activeTrackIds[i] = tracks.getLong(i);
        }
        customData = json.optJSONObject("customData");
    }
}
