package app.component

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.Fragment
import app.di2.SingletonComponentImpl
import di.FragmentComponentImpl

/**
 * Builds a fragment's component on first request, from the application-wide component, and
 * keeps it for the fragment's life.
 */
class ComponentManager(private val fragment: Fragment) {
    @Volatile
    private var built: FragmentComponentImpl? = null

    /** The fragment's component, the same one [generatedComponent] returns. */
    val component: Any
        get() = generatedComponent()

    fun generatedComponent(): Any {
        built?.let { return it }
        synchronized(this) {
            return built ?: FragmentComponentImpl(
                SingletonComponentImpl.of(fragment.requireContext())
            ).also { built = it }
        }
    }

    companion object {
        /** The activity a (wrapped) fragment context belongs to, or the innermost context. */
        @JvmStatic
        fun findActivity(context: Context): Context {
            var current = context
            while (current !is Activity && current is ContextWrapper && current.baseContext != null) {
                current = current.baseContext
            }
            return current
        }

        @JvmStatic
        fun baseContext(context: Context): Context = findActivity(context)

        @JvmStatic
        fun unwrap(context: Context): Context = findActivity(context)
    }
}
