/*
 * Builds the browser-mirroring screen by inflating the layout and registering BrowserUiLambda with
 * kind 2, through a LiveDataObserver, on the MirrorViewModel's connectState, so each emitted state
 * can restyle the connect button. It then checks the active network. Only when that network is not
 * Wi-Fi does it attach ActionClickListener to btnConnect. On Wi-Fi the button keeps whatever
 * debounced listener the state observer binds.
 */
package app.selvirel.detail

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import app.databinding.BrowserMirrorBinding
import app.ui.ActionClickListener
import app.discovery.LiveDataObserver
import app.ui.MirrorViewModel
import app.cast.ConnectedState
import app.di2.ServiceLocator
import com.example.screenmirroring.R

class BrowserMirrorFragment : HowToUseEntryPoint() {
    companion object {
        const val REQUEST_ID = 0
    }

    lateinit var binding: BrowserMirrorBinding
    /**
     * Last ConnectedState applied to the button. It is a field of the fragment, so it outlives a
     * recreated view, while the new button's tag starts out empty.
     */
    var lastState: ConnectedState? = null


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

        // The fragment view is the lifecycle owner here, so the observer
        // follows the view's lifecycle.
        mirrorViewModel.connectState?.observe(viewLifecycleOwner,
            LiveDataObserver(8, BrowserUiLambda(this, 2)))

        arguments?.getBoolean("cameFromBrowserMirrorActivity")

        androidx.fragment.app.a_2(childFragmentManager).apply {
            j(R.id.native_container, BrowserChildFragment())
            c()
            e(false)
        }

        val connectivityManager =
            ServiceLocator.getSystemService(requireContext(), "context", "connectivity", "null cannot be cast to non-null type android.net.ConnectivityManager") as ConnectivityManager
        // Android Q and later read transports from the active network's capabilities, and older
        // releases use the type of activeNetworkInfo. No active network, or null capabilities,
        // counts as not Wi-Fi and falls through.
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


        // Reached only when the active network is not Wi-Fi or there is none.
        binding.btnConnect.setOnClickListener(
            ActionClickListener(6, this)
        )

        return binding.root
    }
}
