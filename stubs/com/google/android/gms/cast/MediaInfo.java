// Stands in for the Cast SDK's MediaInfo (com.google.android.gms.cast.MediaInfo): a media item's content id (URL), content type,
// stream type (1 buffered, 2 live) and duration in ms; read from and written to the receiver's JSON.
package com.google.android.gms.cast;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaInfo {
    public final String contentId;
    public String contentType;
    public int streamType = 1;
    public long streamDuration = -1L;

    public MediaInfo(String contentId) {
        if (contentId == null) {
            throw new IllegalArgumentException("content ID cannot be null");
        }
        this.contentId = contentId;
    }

    public MediaInfo(JSONObject json) throws JSONException {
        this(json.getString("contentId"));
        contentType = json.optString("contentType", null);
        String stream = json.optString("streamType", "BUFFERED");
        streamType = "LIVE".equals(stream) ? 2 : "NONE".equals(stream) ? 0 : 1;
        if (json.has("duration") && !json.isNull("duration")) {
            streamDuration = Math.round(json.optDouble("duration", 0) * 1000);
        }
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("contentId", contentId);
        json.put("streamType", streamType == 2 ? "LIVE" : streamType == 0 ? "NONE" : "BUFFERED");
        if (contentType != null) json.put("contentType", contentType);
        if (streamDuration >= 0) json.put("duration", streamDuration / 1000.0);
        return json;
    }
}
