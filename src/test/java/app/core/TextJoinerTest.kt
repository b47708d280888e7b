/*
 * Checks that TextJoiner puts the separator only between items and that, on a null item, it throws
 * NullPointerException after writing what came before, so joining "x", null, "y" with "/" leaves
 * "x/".
 */
package app.core

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class TextJoinerTest {
    @Test
    fun joinsWithSeparatorAndRejectsNullKeepingWhatCameBefore() {
        val sb = StringBuilder()
        TextJoiner(", ", 5).joinTo(sb, listOf<Any?>("a", 1, "b").iterator())
        assertEquals("a, 1, b", sb.toString())
        val partial = StringBuilder()
        assertThrows(NullPointerException::class.java) {
            TextJoiner("/", 5).joinTo(partial, listOf<Any?>("x", null, "y").iterator())
        }
        assertEquals("x/", partial.toString())
    }
}
