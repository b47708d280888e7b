// Stands in for a renamed Firebase encoders internal (encoders.Encoder): writes a value into an encoding context.
package encoders

import java.io.IOException

interface Encoder {
    @Throws(IOException::class)
    fun encode(value: Any?, context: Any)
}
