// Stands in for renamed kotlin-reflect name-casing helpers (casing.*): ASCII-only upper-case test and lower-casing.
package casing

/** Whether the character at index is an ASCII capital. */
fun isUpperCaseAt(index: Int, text: String): Boolean = text[index] in 'A'..'Z'

/** The text with its ASCII capitals lower-cased. */
fun lowercased(text: String): String {
    val chars = text.toCharArray()
    for (i in chars.indices) {
        if (chars[i] in 'A'..'Z') chars[i] = chars[i] + ('a' - 'A')
    }
    return String(chars)
}
