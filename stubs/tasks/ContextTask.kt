// Stands in for a renamed context task (tasks.ContextTask): as a supplier, kind 25 gives the ConnectivityManager of the context.
package tasks

import android.content.Context
import suppliers.ValueSupplier

class ContextTask(@JvmField val owner: Any?, private val context: Context?, @JvmField val kind: Int) : ValueSupplier<Any?> {
    override fun get(): Any? = when (kind) {
        25 -> context?.getSystemService(Context.CONNECTIVITY_SERVICE)
        else -> context
    }
}
