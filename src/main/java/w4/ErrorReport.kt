package w4

/** Sort keys for report payloads: the payload's text, an empty key for none. */
object ErrorReport {
    @JvmStatic
    fun sortKey(payload: Any?): String = payload?.toString() ?: ""
}
