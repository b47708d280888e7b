// Stands in for a renamed binary-preferences internal (serial.FileSerializer): turns a store's values (String, Int,
// Long, Float, Boolean, string sets) into bytes and back.
package serial

import storage.FileStore
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream

class FileSerializer(@JvmField val location: FileStore) {

    fun encode(values: Map<String, Any>): ByteArray {
        val bytes = ByteArrayOutputStream()
        DataOutputStream(bytes).use { out ->
            val entries = values.entries.filter { tagOf(it.value) != 0 }
            out.writeInt(entries.size)
            for ((key, value) in entries) {
                out.writeUTF(key)
                out.writeByte(tagOf(value))
                when (value) {
                    is String -> out.writeUTF(value)
                    is Int -> out.writeInt(value)
                    is Long -> out.writeLong(value)
                    is Float -> out.writeFloat(value)
                    is Boolean -> out.writeBoolean(value)
                    is Set<*> -> {
                        val strings = value.filterIsInstance<String>()
                        out.writeInt(strings.size)
                        strings.forEach { out.writeUTF(it) }
                    }
                }
            }
        }
        return bytes.toByteArray()
    }

    fun decode(bytes: ByteArray): Map<String, Any> {
        val values = HashMap<String, Any>()
        DataInputStream(ByteArrayInputStream(bytes)).use { input ->
            repeat(input.readInt()) {
                val key = input.readUTF()
                values[key] = when (input.readByte().toInt()) {
                    STRING -> input.readUTF()
                    INT -> input.readInt()
                    LONG -> input.readLong()
                    FLOAT -> input.readFloat()
                    BOOLEAN -> input.readBoolean()
                    else -> HashSet<String>().apply { repeat(input.readInt()) { add(input.readUTF()) } }
                }
            }
        }
        return values
    }

    private fun tagOf(value: Any): Int = when (value) {
        is String -> STRING
        is Int -> INT
        is Long -> LONG
        is Float -> FLOAT
        is Boolean -> BOOLEAN
        is Set<*> -> STRING_SET
        else -> 0
    }

    private companion object {
        const val STRING = 1
        const val INT = 2
        const val LONG = 3
        const val FLOAT = 4
        const val BOOLEAN = 5
        const val STRING_SET = 6
    }
}
