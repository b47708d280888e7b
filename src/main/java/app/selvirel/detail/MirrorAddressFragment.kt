package app.selvirel.detail

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.cast.ConnectedState
import app.mirror.MirrorServer
import com.example.screenmirroring.R
import com.example.screenmirroring.chromecast.service.AppService
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch

/**
 * Below a mirroring tab's button: while the mirroring server runs, the address(es) to open in a
 * browser on the same network, with copy, share and QR buttons for the first; otherwise how to
 * get one.
 */
open class MirrorAddressFragment : DetailFragment() {
    private var addressText: TextView? = null
    private var addressActions: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val padding = (16 * resources.displayMetrics.density).toInt()
        val text = TextView(requireContext()).apply {
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            setTextIsSelectable(true)
        }
        addressText = text
        val actions = LinearLayout(requireContext()).apply { gravity = Gravity.CENTER }
        addressActions = actions
        AppService.messages.observe(viewLifecycleOwner) { showAddress(it) }
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(text)
            addView(actions)
        }
    }

    private fun showAddress(message: Any?) {
        if (message is ConnectedState) viewLifecycleOwner.lifecycleScope.launch { serviceMessageCoroutine(this@MirrorAddressFragment, message) }
        val urls = MirrorServer.latestUrls
        val serving = message == AppService.CaptureRequest || (message as? ConnectedState)?.isMirroring == true
        addressActions?.removeAllViews()
        addressText?.text = if (serving && urls.isNotEmpty()) {
            // Copy (0), share (1) and QR code (2) of the first address.
            listOf(R.string.copy_url, R.string.share, R.string.qr_code).forEachIndexed { kind, label ->
                addressActions?.addView(MaterialButton(requireContext()).apply {
                    setText(label)
                    setOnClickListener(ShareClickListener(this@MirrorAddressFragment, urls.first(), kind))
                })
            }
            getString(R.string.mirror_address_hint, urls.joinToString("\n"))
        } else {
            getString(R.string.mirror_address_idle)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        addressText = null
        addressActions = null
    }
}

/** The "Browser" tab's address panel. */
class BrowserChildFragment : MirrorAddressFragment()

/** The "Miracast" tab's address panel: the address the TV's browser is sent to. */
class MirrorChildFragment : MirrorAddressFragment()
