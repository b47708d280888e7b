/*
 * Lazily resolves a value tied to a detail fragment's context: the clipboard service, or an icon
 * tint picked by whether CastUtils.castDialogPending is set at the moment of the call.
 */
package app.selvirel.detail

import android.content.ClipboardManager
import app.nordelio.CastUtils
import com.example.screenmirroring.R
import compat.ColorResolver

// Kind 0 yields the clipboard service, any other kind a state-dependent color
class ContextLazy(private val fragment: DetailFragment, private val kind: Int) : () -> Any? {
    /**
     * Both branches call requireContext, so invoking this before the fragment is attached throws
     * IllegalStateException.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> ColorResolver.getSystemService(
            this.fragment.requireContext(),
            ClipboardManager::class.java
        )

        else -> ColorResolver.getColor(
            this.fragment.requireContext(),
            when {
                CastUtils.castDialogPending -> R.color.icon_tint_dark_theme
                else -> R.color.icon_tint_light_theme
            }
        )
    }
}
