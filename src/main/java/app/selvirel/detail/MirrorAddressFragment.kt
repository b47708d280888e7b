package app.selvirel.detail

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.cast.ConnectedState
import app.mirror.MirrorServer
import com.example.screenmirroring.R
import com.example.screenmirroring.chromecast.service.AppService

/**
 * Below a mirroring tab's button: while the mirroring server runs, the address(es) to open in a
 * browser on the same network; otherwise how to get one.
 */
open class MirrorAddressFragment : Fragment() {
    private var addressText: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val padding = (16 * resources.displayMetrics.density).toInt()
        val text = TextView(requireContext()).apply {
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            setTextIsSelectable(true)
        }
        addressText = text
        AppService.messages.observe(viewLifecycleOwner) { showAddress(it) }
        return text
    }

    private fun showAddress(message: Any?) {
        val urls = MirrorServer.latestUrls
        val serving = message == AppService.CaptureRequest || (message as? ConnectedState)?.isMirroring == true
        addressText?.text = if (serving && urls.isNotEmpty()) {
            getString(R.string.mirror_address_hint, urls.joinToString("\n"))
        } else {
            getString(R.string.mirror_address_idle)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        addressText = null
    }
}

/** The "Browser" tab's address panel. */
class BrowserChildFragment : MirrorAddressFragment()

/** The "Miracast" tab's address panel: the address the TV's browser is sent to. */
class MirrorChildFragment : MirrorAddressFragment()
