// Stands in for a renamed profile-installer task (executor.IndexedTask): kind 2 writes the app's baseline profile off the main thread.
package executor

import android.content.Context
import androidx.profileinstaller.ProfileInstaller

class IndexedTask(private val context: Context, private val index: Int) : Runnable {
    override fun run() {
        when (index) {
            2 -> Thread { ProfileInstaller.writeProfile(context) }.start()
            else -> ProfileInstaller.writeProfile(context)
        }
    }
}
