/*
 * Builds the mirroring home screen in the same way as the browser screen, but its state observer
 * is MirrorUiLambda, which can also launch content on the selected TV. It holds the
 * DirectMirroringViewModel and the WebAppSessionHandler that the Connect SDK listeners in this
 * package read and write. Those callbacks reach the shared session state only through this
 * fragment. The connect button gets ActionClickListener only when the active network is not Wi-Fi.
 */
package app.selvirel.detail

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.BrowserMirrorBinding
import app.ui.ActionClickListener
import app.discovery.LiveDataObserver
import app.tvcast.DirectMirroringViewModel
import app.ui.MirrorViewModel
import app.di2.ServiceLocator
import app.cast.ConnectedState
import app.session.WebAppSessionHandler
import com.example.screenmirroring.R
import org.koin.android.ext.android.get

class MirrorFragment() : HomeEntryPoint() {

    companion object {
        const val REQUEST_ID = 0
    }

    lateinit var binding: BrowserMirrorBinding
    /**
     * Last ConnectedState handled. MirrorUiLambda compares against it to decide whether a
     * mirroring state is new and should launch on the device.
     */
    var lastState: ConnectedState? = null

    /**
     * Resolved from Koin on first access, not when the fragment is constructed.
     */
    val connectViewModel: DirectMirroringViewModel by lazy { get() }

    /**
     * One handler per fragment. WebAppLaunchListener attaches it to each web app session it
     * launches.
     */
    val webAppListener = WebAppSessionHandler()


    override fun onCreate(savedInstanceState: Bundle?) {
        h()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BrowserMirrorBinding.inflate(inflater, container)

        val mirrorViewModel = com.bumptech.glide.e_2.X(requireActivity()).b(MirrorViewModel::class.java) as MirrorViewModel

        mirrorViewModel.connectState?.observe(viewLifecycleOwner,
            LiveDataObserver(4, MirrorUiLambda(this, 2)))

        arguments?.getBoolean("cameFromBrowserMirrorActivity")

        androidx.fragment.app.a_2(childFragmentManager).apply {
            j(R.id.native_container, MirrorChildFragment())
            c()
            e(false)
        }

        val connectivityManager =
            ServiceLocator.getSystemService(requireContext(), "context", "connectivity", "null cannot be cast to non-null type android.net.ConnectivityManager") as ConnectivityManager
        // No active network, or missing capabilities, falls through as not Wi-Fi.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val network = connectivityManager.activeNetwork
            val networkCapabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }
            if (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true) {
                return binding.root
            }
        } else {
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            if (activeNetworkInfo?.type == ConnectivityManager.TYPE_WIFI) {
                return binding.root
            }
        }


        binding.btnConnect.setOnClickListener(
            ActionClickListener(5, this)
        )

        return binding.root
    }
}
