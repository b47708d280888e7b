// Stands in for a renamed Firebase encoders internal (encoding.ProtobufEncoderContext): where object encoders write
// protobuf fields, with the encoders to use for nested values.
package encoding

import encoders.ObjectEncoder
import java.io.OutputStream

class ProtobufEncoderContext(
    @JvmField val output: OutputStream,
    objectEncoders: Map<*, *>,
    valueEncoders: Map<*, *>,
    fallbackEncoder: ObjectEncoder?
)
