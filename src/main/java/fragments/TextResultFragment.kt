package fragments

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import bindings.TextResultBinding

/** Shows a text result; its text can be copied to the clipboard. */
class TextResultFragment : Fragment() {
    /** The system clipboard, looked up when first used. */
    val clipboardManager: Lazy<ClipboardManager?> = lazy {
        requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
    }

    var binding: TextResultBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextResultBinding.inflate(inflater).also { binding = it }.root

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
