// Stands in for a renamed Firebase encoders internal (encoders.EncodingException).
package encoders

class EncodingException(message: String) : RuntimeException(message)
