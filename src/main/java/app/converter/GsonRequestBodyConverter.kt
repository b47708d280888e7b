/*
 * Serializes a value to JSON with a Gson TypeAdapter into an in-memory buffer, then wraps the
 * written bytes as a request body tagged with a UTF-8 JSON media type.
 */
package app.converter

import app.dispatch3.HomeEntryPoint
import buffers.MemoryBuffer
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import httpbody.BytesRequestBody
import httpbody.ContentType
import mediatype.MediaTypeParser
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import retrofit2.Converter

class GsonRequestBodyConverter<T>(
    val gson: Gson, val adapter: TypeAdapter<T>
) : Converter<T, BytesRequestBody?> {

    override fun convert(value: T): BytesRequestBody? {
        val buffer = MemoryBuffer()
        val writer = OutputStreamWriter(HomeEntryPoint(buffer), CHARSET)
        val jsonWriter = gson.newJsonWriter(writer)
        adapter.write(jsonWriter, value)
        // Closing the JsonWriter also closes, and so flushes, the OutputStreamWriter, so no
        // encoded characters are still held in it when the buffer is read below.
        jsonWriter.close()
        return BytesRequestBody(MEDIA_TYPE, buffer.readByteString(buffer.size))
    }

    companion object {
        val MEDIA_TYPE: ContentType = MediaTypeParser.parse("application/json; charset=UTF-8")
        val CHARSET: Charset = Charset.forName("UTF-8")
    }
}
