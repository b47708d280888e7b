// Stands in for renamed Ktor CIO internals (app.http.body.CioHeaders, CioHeaderEntry): a request's headers and the
// raw header text they were parsed from.
package app.http.body

class CioHeaderEntry(@JvmField val a: CharSequence)

class CioHeaders(private val c: CioHeaderEntry) {
    /** The value of the first header line named [name] (case-insensitive), or null. */
    operator fun get(name: String): String? {
        for (line in c.a.lines()) {
            val colon = line.indexOf(':')
            if (colon > 0 && line.substring(0, colon).trim().equals(name, ignoreCase = true)) {
                return line.substring(colon + 1).trim()
            }
        }
        return null
    }
}
