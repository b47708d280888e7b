/*
 * Appends an iterator's elements to a StringBuilder with a separator between them, and renders
 * that separator as text according to `kind`. For example, with separator ", " the elements 1, "a"
 * and 2 become "1, a, 2".
 */
package app.core

import java.io.IOException
import java.util.Objects

public class TextJoiner @JvmOverloads constructor(val kind: Int, p0: Int =kind) {
    /**
     * Set only by the secondary constructor; `joinTo`, and `toString` for kind 5 or 6, read it and
     * throw if it was never assigned.
     */
    lateinit var separator: String

    constructor(sep: String, kindOfJoiner: Int) : this(kindOfJoiner) {
        separator = sep
    }

    /**
     * Appends the remaining elements to [buffer], separated by [separator]. Null elements are rejected.
     */
    fun joinTo(buffer: StringBuilder, iterator: Iterator<Any?>) {
        try {
            if (!iterator.hasNext()) return
            // The first element is appended without a separator, and each later element is
            // preceded by one, so no separator ends up leading or trailing.
            var part: Any = Objects.requireNonNull<Any>(iterator.next())
            buffer.append(if (part is CharSequence) part else part.toString())
            while (iterator.hasNext()) {
                buffer.append(separator)
                part = Objects.requireNonNull<Any>(iterator.next())
                buffer.append(if (part is CharSequence) part else part.toString())
            }
        } catch (e: IOException) {
            throw AssertionError(e)
        }
    }

    override fun toString(): String {
        return when (kind) {
            5 -> separator
            // Kind 6 wraps the separator in angle brackets, so "," renders as "<,>"; any other
            // kind except 5 uses the default object text.
            6 -> "<$separator>"
            else -> super.toString()
        }
    }
}
