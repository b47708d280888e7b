// Stands in for a renamed Firebase Crashlytics internal (common.CommonUtils): resource lookups.
package common

import android.content.Context

object CommonUtils {
    /** The id of resource [name] of [type] in the app's package, or 0. */
    @JvmStatic
    fun getResourcesIdentifier(context: Context, name: String, type: String): Int =
        context.resources.getIdentifier(name, type, context.packageName)
}
