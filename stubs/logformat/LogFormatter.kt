// Stands in for a renamed logging-library internal: formatters turning logged objects into text.
package logformat

import android.content.Intent
import android.os.Bundle
import android.util.Log
import org.json.JSONArray
import org.json.JSONObject

/**
 * [kind] picks what is formatted: 7 a thread, 8 JSON text (indented), 9 a throwable (stack
 * trace), 11 a Bundle, 12 an Intent.
 */
open class LogFormatter(val kind: Int) {
    open fun format(data: Any?): String = when (kind) {
        7 -> (data as? Thread)?.let { "Thread: ${it.name}" } ?: data.toString()
        8 -> formatJson(data?.toString().orEmpty())
        9 -> Log.getStackTraceString(data as? Throwable)
        11 -> (data as? Bundle)?.let { b -> b.keySet().joinToString(prefix = "Bundle[", postfix = "]") { "$it=${b.get(it)}" } }
            ?: data.toString()
        12 -> (data as? Intent)?.let { "Intent { action=${it.action} data=${it.data} component=${it.component} }" }
            ?: data.toString()
        else -> data.toString()
    }

    private fun formatJson(json: String): String {
        val trimmed = json.trim()
        return try {
            when {
                trimmed.startsWith("{") -> JSONObject(trimmed).toString(4)
                trimmed.startsWith("[") -> JSONArray(trimmed).toString(4)
                else -> json
            }
        } catch (e: Exception) {
            json
        }
    }
}
