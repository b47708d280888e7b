// Stands in for a renamed binary-preferences internal (storage.FileStore): FileStore(filesDir, name) is where a named
// store keeps its file; FileStore(name, location, fileCaches, backupCaches) reads and replaces that file's bytes.
package storage

import java.io.File
import java.io.IOException

class FileStore {
    @JvmField
    val name: String

    @JvmField
    val file: File

    private val fileCaches: MutableMap<String, Any>?

    constructor(filesDir: File, name: String) {
        this.name = name
        file = File(File(File(filesDir, "preferences"), name), "values")
        fileCaches = null
    }

    constructor(name: String, location: FileStore, fileCaches: MutableMap<String, Any>, backupCaches: MutableMap<String, Any>) {
        this.name = name
        file = location.file
        this.fileCaches = fileCaches
        backupCaches.remove(name)
    }

    /** The file's bytes, or null when the store has never been written. */
    @Throws(IOException::class)
    fun readBytes(): ByteArray? {
        fileCaches?.get(name)?.let { return it as ByteArray }
        if (!file.exists()) return null
        val bytes = file.readBytes()
        fileCaches?.put(name, bytes)
        return bytes
    }

    /** Replaces the file's content: written to a temporary file first, then moved over the old one. */
    @Throws(IOException::class)
    fun writeBytes(bytes: ByteArray) {
        val dir = file.parentFile
        if (dir != null && !dir.exists() && !dir.mkdirs()) throw IOException("Cannot create $dir")
        val temp = File(dir, file.name + ".tmp")
        temp.writeBytes(bytes)
        if (!temp.renameTo(file)) {
            file.delete()
            if (!temp.renameTo(file)) throw IOException("Cannot replace $file")
        }
        fileCaches?.put(name, bytes)
    }
}
