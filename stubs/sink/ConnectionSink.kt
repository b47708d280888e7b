// Stands in for a renamed async HTTP body parser (sink.ConnectionSink): kind 3 parses a response body as a JSON object; other kinds keep the text.
package sink

import org.json.JSONObject

class ConnectionSink(private val kind: Int) {
    fun parse(text: String): Any = if (kind == 3) JSONObject(text) else text
}
