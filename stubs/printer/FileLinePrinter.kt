// Stands in for a renamed logging-library internal: the app's file printer, one formatted line per log call in a
// file of the configured folder; a file over the backup limit moves to "<name>.bak", files past the cleanup age are deleted.
package printer

import applog.AppLogSink
import dispatcher.NetworkState
import processor.ResponseProcessor
import java.io.File

class FileLinePrinter(private val config: NetworkState) : AppLogSink {
    init {
        (config.backupRule as? ResponseProcessor)?.bySize = true
        (config.cleanupRule as? ResponseProcessor)?.bySize = false
    }

    @Synchronized
    override fun println(logLevel: Int, tag: String, msg: String) {
        val now = System.currentTimeMillis()
        val folder = File(config.folder)
        folder.mkdirs()
        val cleanup = config.cleanupRule
        if (cleanup != null) {
            folder.listFiles()?.forEach { if (it.isFile && cleanup.applies(it, now)) it.delete() }
        }
        val name = config.nameSource?.fileName(logLevel, now) ?: "log"
        val file = File(folder, name)
        if (file.exists() && config.backupRule?.applies(file, now) == true) {
            val backup = File(folder, "$name.bak")
            backup.delete()
            file.renameTo(backup)
        }
        val line = config.lineFormat?.format(now, logLevel, tag, msg) ?: msg
        file.appendText(line + "\n")
    }
}
