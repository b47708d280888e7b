package app.selvirel.detail

import android.content.ClipData
import android.content.ClipboardManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.example.screenmirroring.R
import connection.ConnectedState

/**
 * Base of the stream-detail screens: copies the server address, and follows the mirroring
 * service's state while its view exists.
 */
open class DetailFragment : Fragment() {

    private val clipboard by lazy(ContextLazy(this, 0))

    /** Puts [text] on the clipboard and says so. */
    fun copyText(text: String) {
        (clipboard as ClipboardManager?)?.setPrimaryClip(ClipData.newPlainText(text, text))
        Toast.makeText(requireContext(), R.string.url_copied, Toast.LENGTH_SHORT).show()
    }

    /** The screen stays on while the stream is mirrored to a connected viewer. */
    open fun handleConnected(state: ConnectedState) {
        view?.keepScreenOn = state.isMirroring && !state.isDisconnected
    }
}
