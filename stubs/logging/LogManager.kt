// Stands in for a renamed logging-library internal: the XML formatter (indents XML text).
package logging

import java.io.StringReader
import java.io.StringWriter
import javax.xml.transform.OutputKeys
import javax.xml.transform.TransformerFactory
import javax.xml.transform.stream.StreamResult
import javax.xml.transform.stream.StreamSource

/** [kind] only names the variant the caller built (10: XML). */
class LogManager(val kind: Int) {
    fun format(data: Any?): String {
        val xml = data?.toString().orEmpty()
        return try {
            val transformer = TransformerFactory.newInstance().newTransformer()
            transformer.setOutputProperty(OutputKeys.INDENT, "yes")
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2")
            val out = StringWriter()
            transformer.transform(StreamSource(StringReader(xml)), StreamResult(out))
            out.toString()
        } catch (e: Exception) {
            xml
        }
    }
}
