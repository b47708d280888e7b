// Stand-in for the Google Mobile Ads SDK's JSON body writer (renamed adsutil.JsonBodyWriter): writes a request body.
package adsutil;

import android.util.JsonWriter;

import java.io.IOException;

public interface JsonBodyWriter {
    void writeBodyJson(JsonWriter jsonWriter) throws IOException;
}
