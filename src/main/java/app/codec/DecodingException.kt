/*
 * Malformed-input error that carries its own message string.
 */
package app.codec

import java.nio.charset.MalformedInputException

/**
 * The length of 0 is passed to the superclass, and the message is exposed through the overridden
 * property.
 */
open class DecodingException(
    final override val message: String
) : MalformedInputException(0)
