// Stands in for a renamed Firebase Crashlytics internal (threads.ThreadCondition): tells whether this is the main thread.
package threads

import android.os.Looper

class ThreadCondition(@JvmField val kind: Int) {
    fun onMainThread(): Boolean = Looper.getMainLooper()?.thread === Thread.currentThread()
}
