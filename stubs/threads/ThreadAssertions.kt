// Stands in for a renamed Firebase Crashlytics internal (threads.ThreadAssertions): logs a call made on the wrong thread.
package threads

import android.util.Log

object ThreadAssertions {
    /** True when the current thread meets [requirement]; otherwise logs an error and returns false. */
    @JvmStatic
    fun assertThread(condition: ThreadCondition, requirement: ThreadRequirement): Boolean {
        val onMain = condition.onMainThread()
        val ok = if (requirement == ThreadRequirement.MAIN) onMain else !onMain
        if (!ok) {
            Log.e("FirebaseCrashlytics", "Must be called on a " + requirement.name.lowercase() + " thread, was called on " + Thread.currentThread().name + ".")
        }
        return ok
    }
}
