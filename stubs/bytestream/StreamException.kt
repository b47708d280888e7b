// Stands in for a renamed stream read error (bytestream.StreamException).
package bytestream

import java.io.IOException

class StreamException(message: String?) : IOException(message)
