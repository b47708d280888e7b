// Stands in for a renamed logging-library internal: the settings of the app's file printer (folder, file name, backup, cleanup, line format).
package dispatcher

import defaults.FileRule
import naming.NameRule
import pattern.LinePattern

class NetworkState(@JvmField val folder: String) {
    @JvmField var nameSource: NameRule? = null
    @JvmField var cleanupRule: FileRule? = null
    @JvmField var backupRule: FileRule? = null
    @JvmField var lineFormat: LinePattern? = null
}
