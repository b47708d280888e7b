// Stands in for a renamed binary-preferences internal (listeners.ChangeDispatcher): runs change callbacks on the main
// thread (at once when already there).
package listeners

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

class ChangeDispatcher(@JvmField val kind: Int) : Executor {
    private val handler = Handler(Looper.getMainLooper())

    override fun execute(command: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) command.run() else handler.post(command)
    }
}
