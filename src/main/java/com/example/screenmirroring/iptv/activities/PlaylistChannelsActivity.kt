/*
 * Reads playlist channels from a file path passed in the intent, shows them in a searchable list,
 * and sends a tapped channel either to cast discovery or to a local player. onCreate starts a
 * main-thread coroutine that reads the file on the IO dispatcher through getFileItemsAsync, with
 * showLoading toggled around the read, and then builds the adapter and hooks the search field to
 * searchCountriesByName. Tapping a channel stores its trimmed URL in channelUrl. If cast discovery
 * returns RESULT_OK, onActivityResult plays that stored URL and increments the played-channels
 * counter shared with ChannelsActivity. That counter, together with the PurchaseManager flags,
 * decides whether a tap opens the pro dialog instead.
 */
package com.example.screenmirroring.iptv.activities

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import base.BannerHost
import app.ads3.PurchaseManager
import app.cast.CastViewModel
import com.example.screenmirroring.R
import com.example.screenmirroring.iptv.adapters.PlaylistChannelAdapter
import com.example.screenmirroring.iptv.apimpdels.PlaylistChannel
import com.example.screenmirroring.iptv.mediacast.DiscoveryActivity
import databinding.PlaylistChannelsBinding
import app.dialog2.CastDeviceDialog
import app.dialog2.ProgressDialog
import utils.hide
import utils.setOnDebouncedClickListener
import utils.show
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import app.nordelio.CastUtils

class PlaylistChannelsActivity : BannerHost() {
    var binding: PlaylistChannelsBinding? = null
    /**
     * Ties the DiscoveryActivity launch to the result check in onActivityResult; results carrying
     * any other request code are ignored.
     */
    private val REQUEST_CODE = 1001

    /**
     * Built on the first tap that finds no usable network, and the same dialog instance is reused
     * after that.
     */
    private val noInternet_bottom_sheet by lazy {
        ProgressDialog(this)
    }
    private val castViewModel: CastViewModel by inject()
    private var channelUrl = ""

    /**
     * Returns an empty list for a null path, and onCreate treats that the same as a file with no
     * channels.
     */
    private suspend fun getFileItemsAsync(filePath: String?) = withContext(Dispatchers.IO) {
        if (filePath != null) {
            CastUtils.readChannelsFromFile(filePath)
        } else {
            emptyList()
        }
    }

    /**
     * One buffer is reused by every search: it is cleared each time, and this same list instance
     * is handed to adapter.updateList.
     */
    private val filteredCountries = ArrayList<PlaylistChannel>()

    /**
     * Does a case-insensitive substring match in the default locale, so "NEWS" matches "Sky News".
     * An empty query matches every channel because contains("") is true, which restores the full
     * list when the field is cleared.
     */
    private fun searchCountriesByName(query: String, adapter: PlaylistChannelAdapter, mutableListOf: List<PlaylistChannel>) {
        val lowerQuery = query.lowercase(Locale.getDefault())

        filteredCountries.clear()

        for (country in mutableListOf) {
            if (country.name.lowercase(Locale.getDefault()).contains(lowerQuery)) {
                filteredCountries.add(country)
            }
        }

        if (filteredCountries.isEmpty()) {
            binding?.noDataLayout?.visibility = View.VISIBLE
        } else {
            binding?.noDataLayout?.visibility = View.GONE
        }

        adapter.updateList(filteredCountries)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The counter is incremented before playback starts, and only when discovery finishes with
        // RESULT_OK; the URL used is whatever the last tap stored in channelUrl.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            ChannelsActivity.PLAYED_CHANNELS++
            castViewModel.playMedia(channelUrl, castViewModel.connectingDevice!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlaylistChannelsBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // Pads the root view by the system bar insets so content is not drawn under the status or
        // navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // Holds the playlist file path, and may be null when the extra is absent.
        val fileItems = intent?.getStringExtra("fileItem")

        binding?.channelsRecyclerView?.layoutManager = LinearLayoutManager(this)

        CoroutineScope(Dispatchers.Main).launch {
            showLoading(true)

            val allFileItems = getFileItemsAsync(fileItems)

            showLoading(false)


            // With nothing to show, the list is hidden and the no-data layout is shown, and
            // neither the adapter nor the search listener is ever set up.
            if (allFileItems.isEmpty()) {
                binding?.channelsRecyclerView?.visibility = View.GONE
                binding?.noDataLayout?.visibility = View.VISIBLE
                return@launch
            }
            val adapter = PlaylistChannelAdapter(allFileItems) {
                channelUrl = it.streamUrl.trim()
                val hasSubscription = PurchaseManager.hasSubscription
                val lifetime = PurchaseManager.hasLifetime

                // Once two channels have been played, a user with neither subscription nor
                // lifetime gets the pro dialog. For example, with PLAYED_CHANNELS at 2 and both
                // flags false the pro dialog opens, while with either flag true the device dialog
                // opens.
                if (ChannelsActivity.PLAYED_CHANNELS >= 2 && !hasSubscription && !lifetime) {
                    CastUtils.showProDialog(this@PlaylistChannelsActivity)
                } else {
                    // Only a Wi-Fi or cellular transport counts as connected here, so other
                    // transports or no active network lead to the no-internet dialog.
                    CastDeviceDialog(this@PlaylistChannelsActivity, onItemClick = { isCastSelected ->
                        val connectivityManager =
                            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val network = connectivityManager.activeNetwork
                        val capabilities =
                            network?.let { activeNetwork -> connectivityManager.getNetworkCapabilities(activeNetwork) }

                        val isConnected = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
                                || capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
                        if (isConnected) {
                            // The cast path raises the played counter only when discovery returns
                            // OK, and the local player path does not change it here.
                            if (isCastSelected) {
                                startActivityForResult(
                                    Intent(this@PlaylistChannelsActivity, DiscoveryActivity::class.java),
                                    REQUEST_CODE
                                )
                            } else {
                                startActivity(
                                    Intent(this@PlaylistChannelsActivity, IptvChannelsPlayerActivity::class.java)
                                        .putExtra("url", it.streamUrl.trim())
                                        .putExtra("channel_name", it.name)
                                )
                            }
                        } else {
                            noInternet_bottom_sheet.showSafely()
                        }
                    }).show()
                }
            }
            binding?.channelsRecyclerView?.adapter = adapter
            binding?.searchEditText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

                    // Shows the clear button with a close icon while there is text; when the text
                    // is empty, it hides the button and swaps in the search icon.
                    if (charSequence.isNotEmpty()) {
                        binding?.clearSearchButton?.show()
                        binding?.clearSearchButton?.isClickable = true
                        binding?.clearSearchButton?.setImageDrawable(
                            ContextCompat.getDrawable(
                                this@PlaylistChannelsActivity, R.drawable.ic_close
                            )
                        )
                    } else {
                        binding?.clearSearchButton?.hide()
                        binding?.clearSearchButton?.setImageDrawable(
                            ContextCompat.getDrawable(
                                this@PlaylistChannelsActivity, R.drawable.ic_search
                            )
                        )
                    }
                    // Each keystroke filters the full allFileItems list, not the previous results,
                    // so deleting characters widens the match again.
                    searchCountriesByName(charSequence.toString(), adapter, allFileItems)
                }

                override fun afterTextChanged(editable: Editable) {

                }
            })
        }
        binding?.clearSearchButton?.setOnDebouncedClickListener(700) {
            if (!binding?.searchEditText?.text.isNullOrEmpty()) {
                // Clearing the text fires onTextChanged with an empty string, which hides the
                // button; typing again makes it clickable once more.
                it.isClickable = false
                binding?.searchEditText?.text?.clear()
                binding?.searchEditText?.clearFocus()
            }
        }

        binding?.backButton?.setOnClickListener {
            finish()
        }
        binding?.searchButton?.setOnClickListener {

            // Clearing the text when toggling also resets any filter through the text watcher,
            // once the adapter has been set up.
            binding?.searchCard?.visibility = if (binding?.searchCard?.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            binding?.searchEditText?.text?.clear()

        }
    }




    /**
     * Shows either the loading animation or the channel list, never both at once.
     */
    private fun showLoading(isLoading: Boolean) {
        binding?.loadingAnimation?.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding?.channelsRecyclerView?.visibility = if (isLoading) View.GONE else View.VISIBLE
    }

    /** The toolbar's buttons, by the names their click listener calls them. */
    companion object {
        /**
         * Finishes the activity, just as the back button's listener does.
         */
        @JvmStatic
        fun onBackClick(activity: PlaylistChannelsActivity, view: View) = activity.finish()

        /** Runs the search button's action (shows or hides the search box). */
        @JvmStatic
        fun onItemClick(activity: PlaylistChannelsActivity, view: View) {
            // callOnClick runs the search button's listener, which exists only after onCreate has
            // set it.
            activity.binding?.searchButton?.callOnClick()
        }
    }
}
