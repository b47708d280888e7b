package app.util2

import android.app.Activity
import androidx.core.app.ActivityCompat

/**
 * Whether the system would show a rationale for [permission]: true after the user denied it once
 * without choosing "don't ask again". False both when it was never asked and when it is denied
 * for good, which the callers tell apart with their own denial counters.
 */
object PermissionUtils {
    @JvmStatic
    fun shouldShowRationale(activity: Activity, permission: String): Boolean =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
}
