// Stands in for OkHttp's media type parser under a renamed package (mediatype.MediaTypeParser): the served parser.
package mediatype

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

object MediaTypeParser {
    /** Throws IllegalArgumentException when [text] is not a media type. */
    @JvmStatic
    fun parse(text: String): MediaType = text.toMediaType()
}
