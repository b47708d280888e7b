// Stands in for a renamed logger (logging.Logger): Koin's logger role in DataHolder and the debug log of EglCore.
package logging

import android.util.Log

object Logger {
    /** Messages below this level are dropped. */
    @JvmField
    var level: Level = Level.INFO

    fun isAt(level: Level): Boolean = this.level <= level

    @JvmStatic
    fun debug(message: String) {
        if (isAt(Level.DEBUG)) {
            Log.d("Logger", message)
        }
    }
}
