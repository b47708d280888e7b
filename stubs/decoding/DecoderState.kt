// Stands in for a renamed decoder state (decoding.DecoderState): the byte source being decoded.
package decoding

import bytestream.ByteSource

class DecoderState(@JvmField val source: ByteSource)
