/*
 * Shows a screen with a list of countries, fed by the injected view model's LiveData, plus buttons
 * that open other screens, retry or refresh the lists, and a banner ad. onCreate inflates the
 * binding and wires the country adapter. It checks connectivity to choose between the list and the
 * offline layout, registers the observers and starts the view model's fetch. It then loads the
 * banner and arms a six-second fallback runnable on a main-looper handler. The countries observer
 * and matchChannels cancel that runnable through the shared handler, and onDestroy cancels it too.
 * The companion functions repeat the observers' steps as static calls that take the activity
 * explicitly.
 */
package com.example.screenmirroring.iptv.activities

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.example.screenmirroring.R
import com.example.screenmirroring.iptv.adapters.CountryAdapter
import com.example.screenmirroring.iptv.apimpdels.Country
import com.example.screenmirroring.iptv.apimpdels.MatchedChannel
import com.example.screenmirroring.iptv.viewmodel.IPTvMainViewModel
import base.BannerHost
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import app.ads3.AdsManager
import app.ads3.AppPreferences
import app.ads3.BannerAdLoader
import app.ads3.PurchaseManager
import databinding.IPTvMainBinding
import app.ads.errors.BannerAdView
import navigation.ActivityLauncher
import utils.adaptiveAdSize
import utils.hideView
import utils.setClickListener
import utils.setDebouncedClick
import utils.showToast
import utils.showView
import utils.stopAnimation
import app.dialog2.CallbackConfirmDialog
import app.dialog2.ProgressDialog
import app.nordelio.LiveDataHub
import state.ThemeState

class IPTvMainActivity : BannerHost() {


    /**
     * Resolved by Koin on first access, so every observer and the retry and refresh handlers share
     * this one instance and its LiveData.
     */
    val viewModel: IPTvMainViewModel by inject()
    /**
     * Set in onCreate before any other use. Most access is null-safe, but loadAdaptiveBannerAds
     * asserts the ad frame with !!.
     */
    var binding: IPTvMainBinding? = null


    /**
     * The same Runnable reference must be passed to removeCallbacks, so the fallback task is kept
     * in the field below rather than rebuilt.
     */
    private val handlers=Handler(Looper.getMainLooper())
    private var runnable: Runnable? = null


    /**
     * Built on first access, then shared by the offline branch in onCreate, the network-status
     * observer and the retry and refresh handlers.
     */
    val noInternet_bottom_sheet: ProgressDialog by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ProgressDialog(
            this
        )
    }
    /**
     * The lambda passed in finishes this activity whenever the dialog invokes it.
     */
    private val tryAgainBottomSheet: CallbackConfirmDialog by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        CallbackConfirmDialog(this) {
            finish()
        }
    }

    /**
     * Builds 100 entries numbered 1 to 100, so the first is named Country 1 with code C1 and label
     * Language 1. Every entry carries the same flag text.
     */
    private fun generateDummyCountries(): List<Country> {
        val dummyCountries = mutableListOf<Country>()
        for (i in 1..100) {
            val name = "Country $i"
            val code = "C$i"
            val languageLabel = "Language $i"
            val flag = "\ud83c\udde8\ud83c\udde6" // Just a sample flag

            val country = Country(name, code, listOf(languageLabel), flag)
            dummyCountries.add(country)
        }
        return dummyCountries
    }

    /**
     * Adds a new banner view to the ad frame and hands it to BannerAdLoader only when ads are
     * enabled and neither purchase flag is set. Otherwise it hides the frame, layout, placeholder
     * and banner view. Whichever branch ran, it then hides the ad layout again if there is no
     * active network or the network has none of Wi-Fi, cellular or Ethernet transport.
     */
    private fun loadAdaptiveBannerAds(){
        if (AppPreferences.isAdsEnabled && !PurchaseManager.hasSubscription && !PurchaseManager.hasLifetime) {
            Log.d("ADLOADINGONHOME", "loadAdaptiveBannerAds: ")

            // The later !! makes an inflated binding a precondition of this branch.
            val frameLayout = binding?.adContainer?.adFrame


            // Create a new AdView
            val bannerAdView = BannerAdView(this)

            // Add AdView to container
            frameLayout?.addView(bannerAdView)

            // Ad size
            bannerAdView.setAdSize(this.adaptiveAdSize)

            val adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
            bannerAdView.setAdUnitId(adUnitId)


            BannerAdLoader.showBannerAd(binding?.adBannerView, frameLayout!!, binding?.adLayout, bannerAdView)
        } else {
            // INVISIBLE keeps the space of the frame and layout, while GONE removes the
            // placeholder's space entirely.
            binding?.adContainer?.adFrame?.visibility = View.INVISIBLE
            binding?.adLayout?.visibility = View.INVISIBLE
            binding?.adPlaceholder?.visibility = View.GONE
            binding?.adBannerView?.hideView()
        }
        // Check for internet connectivity
        val cm =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork
        // A null active network gives null capabilities, which the check below treats as offline.
        // For example, a network reporting only Bluetooth transport has capabilities but none of
        // the three transports, so the ad layout is hidden.
        val capabilities = cm.getNetworkCapabilities(network)

        if (capabilities == null ||
            (!capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
                    !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) &&
                    !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        ) {
            binding?.adLayout?.visibility = View.INVISIBLE
            binding?.adPlaceholder?.visibility = View.GONE
            binding?.adBannerView?.hideView()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = IPTvMainBinding.inflate(layoutInflater)
        // Inflation must come before every binding?. call below, or they would all silently do
        // nothing.
        setContentView(binding!!.root)


        generateDummyCountries()

        // Starts empty, and the countries observer fills it. A tapped country opens
        // ChannelsActivity with its code and name as extras, launched through ActivityLauncher
        // together with the current interstitial ad.
        val countryAdapter = CountryAdapter(emptyList()) {
            Log.d("TAG", "onCreate: ${it}")
            ActivityLauncher.launch(this,
                Intent(this@IPTvMainActivity, ChannelsActivity::class.java)
                    .putExtra("country", it.code)
                    .putExtra("countryName", it.name)
            , AdsManager.interstitialAd)
        }

        // Without a subscription or lifetime purchase the loading animation is stopped. With
        // either one it is shown.
        if (!PurchaseManager.hasSubscription && !PurchaseManager.hasLifetime) {
            binding?.loadingAnimation?.stopAnimation()
        } else {
            binding?.loadingAnimation?.showView()
        }

        val cm =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork
        val capabilities = network?.let { cm.getNetworkCapabilities(it) }
        // Only Wi-Fi and cellular count here, unlike the ad check. An Ethernet-only connection
        // therefore takes the offline branch and shows the dialog.
        val isConnected = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true



        // When connected, noInternetLayout becomes visible and offlineLayout gone. The offline
        // branch swaps both, hides the list and shows the dialog.
        if (isConnected) {
            binding?.run {
                noInternetLayout.visibility = View.VISIBLE
                offlineLayout.visibility = View.GONE
                countriesRecycler.visibility=View.VISIBLE
            }
        } else {
            binding?.run {
                noInternetLayout.visibility = View.GONE
                offlineLayout.visibility = View.VISIBLE
                countriesRecycler.visibility=View.GONE
            }
            noInternet_bottom_sheet.show()
        }

        binding?.countriesRecycler?.adapter=countryAdapter

        // These three observers only log the sizes of their lists.
        viewModel.channels.observe(this) {
            Log.d("TAG", "channels: ${it.size}")
        }
        viewModel.streams.observe(this) {
            Log.d("TAG", "streams: ${it.size}")
        }
        viewModel.categories.observe(this) {
            Log.d("TAG", "categories: ${it.size}")
        }
        viewModel.countries.observe(this) {
            Log.d("TAG", "countries: ${it.size}")
            // Reads countries.value rather than the delivered argument, and a null value skips the
            // block. Observers run only once the activity is started, after onCreate has assigned
            // runnable, so the removal finds the posted task.
            viewModel.countries.value?.let { countries ->
                runnable?.let { r -> handlers.removeCallbacks(r) } // removes pending runnable (if it exists)
                countryAdapter.updateList(countries)
                // An empty list hides the recycler, as happens when retry or refresh posts
                // emptyList().
                if (countries.isNotEmpty()) binding?.countriesRecycler?.visibility=View.VISIBLE
                else binding?.countriesRecycler?.visibility=View.GONE
            }
        }
        viewModel.matchedChannels.observe(this) {
            matchChannels(it)
        }
        // The lists are fetched when the screen opens (retry and refresh fetch them again).
        viewModel.init()


        // Any value other than true, including null, counts as disconnected and shows the dialog.
        LiveDataHub.networkStatus.observe(this) { isConnected ->

            if (isConnected == true) {
                noInternet_bottom_sheet.hide()
                Log.d("NetworkStatus", "Connected to Mobile Data")
            } else {
                noInternet_bottom_sheet.show()
                Log.d("NetworkStatus", "Mobile Data connection lost")
            }
        }

        // Re-reads connectivity on each tap instead of reusing the state captured in onCreate,
        // since the network may have changed since then.
        binding?.allCountriesButton?.setDebouncedClick(700L) {
            // Get current connectivity state from system
            val cm =
                getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = cm.activeNetwork
            val capabilities =
                network?.let { cm.getNetworkCapabilities(it) }
            val isConnected =
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true

            if (isConnected) {
                ActivityLauncher.launch(this,
                    Intent(
                        this@IPTvMainActivity,
                        AllCountriesActivity::class.java
                    )
                ,AdsManager.interstitialAd)
            } else {
                showToast(
                    this@IPTvMainActivity,
                    getString(R.string.no_internet_connection),
                    0
                )
            }
        }


        // Clears the adapter at once but resets the four view model lists only when online.
        // Offline, the lists keep their values while the adapter stays empty until countries next
        // changes.
        binding?.retryButton?.setDebouncedClick(700L) {
            countryAdapter.updateList(emptyList())

            val cm =
                getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = cm.activeNetwork
            val capabilities =
                network?.let { cm.getNetworkCapabilities(it) }
            val isConnected =
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true

            if (isConnected) {
                // postValue queues each update onto the main thread, so observers see the empty
                // lists after this handler returns, not here.
                viewModel.countries.postValue(emptyList())  // Mutable LiveData
                viewModel.streams.postValue(emptyList())  // Mutable LiveData
                viewModel.categories.postValue(emptyList())  // Mutable LiveData
                viewModel.channels.postValue(emptyList())  // Mutable LiveData
                // Runs on a GlobalScope coroutine, which is not tied to this activity's lifecycle
                // and keeps going after the screen closes.
                GlobalScope.launch {
                    viewModel.init()
                }
                binding?.run {
                    noInternetLayout.visibility = View.VISIBLE
                    offlineLayout.visibility = View.GONE
                }
            } else {
                binding?.run {
                    noInternetLayout.visibility = View.GONE
                    offlineLayout.visibility = View.VISIBLE
                }
                noInternet_bottom_sheet.show()
            }


        }

        // Unlike retry, this posts the four empty lists before checking connectivity. Tapping
        // refresh while offline still empties them.
        binding?.refreshButton?.setClickListener {
            countryAdapter.updateList(emptyList())

            viewModel.countries.postValue(emptyList())  // Mutable LiveData
            viewModel.streams.postValue(emptyList())  // Mutable LiveData
            viewModel.categories.postValue(emptyList())  // Mutable LiveData
            viewModel.channels.postValue(emptyList())  // Mutable LiveData

            val cm =
                getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = cm.activeNetwork
            val capabilities =
                network?.let { cm.getNetworkCapabilities(it) }
            val isConnected =
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true

            if (isConnected) {
                // init() runs first, off the main thread, so the button is locked only after
                // init() returns.
                GlobalScope.launch {
                    viewModel.init()

                    // Disable and tint the refresh button for five seconds, then restore it
                    withContext(Dispatchers.Main) {
                        // it is the listener's argument, made unclickable here and clickable again
                        // after the delay, while the tint goes to refreshButton through binding.
                        it.isClickable = false
                        binding?.refreshButton?.imageTintList =
                            ContextCompat.getColorStateList(this@IPTvMainActivity, R.color.icon_tint_disabled)
                        // delay suspends without blocking the main thread. The tint then follows
                        // ThemeState.isDarkMode as it is after 5000 ms, not at tap time.
                        delay(5000L)
                        if (ThemeState.isDarkMode) {
                            binding?.refreshButton?.imageTintList =
                                ContextCompat.getColorStateList(this@IPTvMainActivity, R.color.icon_tint_dark_theme)
                        } else {
                            binding?.refreshButton?.imageTintList =
                                ContextCompat.getColorStateList(this@IPTvMainActivity, R.color.icon_tint_light_theme)
                        }
                        it.isClickable = true
                    }
                }

                binding?.run {
                    noInternetLayout.visibility = View.VISIBLE
                    offlineLayout.visibility = View.GONE
                }
            } else {
                binding?.run {
                    noInternetLayout.visibility = View.GONE
                    offlineLayout.visibility = View.VISIBLE
                }
                noInternet_bottom_sheet.show()
            }
        }

        binding?.backButton?.setDebouncedClick(700L) {

            finish()
        }


        binding?.addPlaylistCard?.setDebouncedClick(700L) {

            ActivityLauncher.launch(this,
                Intent(this@IPTvMainActivity, AddPlaylistsActivity::class.java)
            ,AdsManager.interstitialAd)
        }

        binding?.playlistsCard?.setDebouncedClick(700L) {

            ActivityLauncher.launch(this,
                Intent(this@IPTvMainActivity, PlayListsActivity::class.java)
            ,AdsManager.interstitialAd)
        }


        loadAdaptiveBannerAds()

        // Shows the offline layout if no data has arrived after six seconds
        runnable = Runnable {
            binding?.offlineLayout?.showView()
        }

        // After 6000 ms, unless the countries observer, matchChannels or onDestroy removed it
        // first, the offline layout is shown over whatever the onCreate branch chose.
        runnable?.let {
            handlers.postDelayed(it, 6000)
        }



    }

    /**
     * Only logs the size; the list is not rendered.
     */
    private fun displayMatchedChannels(matchedChannels: List<MatchedChannel>) {
        Log.d("TAG", "matchChannels: ${matchedChannels.size}")
    }

    /**
     * Cancels the fallback, then decides from the view model's current matchedChannels value, not
     * the argument. noInternetLayout is hidden either way, and the recycler is shown only for a
     * non-empty value. A null argument still cancels the fallback but skips
     * displayMatchedChannels.
     */
    private fun matchChannels(matchedChannels:List<MatchedChannel>?) {

        runnable?.let { r -> handlers.removeCallbacks(r) } // removes pending runnable (if it exists)

        if (!viewModel.matchedChannels.value.isNullOrEmpty()){
            binding?.noInternetLayout?.visibility=View.GONE
            binding?.countriesRecycler?.visibility=View.VISIBLE
        }else{
            binding?.noInternetLayout?.visibility=View.GONE
        }

        matchedChannels?.let { displayMatchedChannels(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Handler tasks outlive the activity, so without this removal the fallback could still run
        // against a destroyed screen's binding.
        runnable?.let {
            handlers.removeCallbacks(it)
        }
    }


    /** The list observers' actions, by the names the observers call them. */
    companion object {
        @JvmStatic
        fun logCategories(list: List<*>) {
            Log.d("TAG", "categories: ${list.size}")
        }

        @JvmStatic
        fun logStreams(list: List<*>) {
            Log.d("TAG", "streams: ${list.size}")
        }

        @JvmStatic
        fun logChannels(list: List<*>) {
            Log.d("TAG", "channels: ${list.size}")
        }

        @JvmStatic
        fun updateMatchedChannels(activity: IPTvMainActivity, list: List<*>?) =
            activity.matchChannels(list?.filterIsInstance<MatchedChannel>())

        /** As the countries observer: cancels the offline fallback, then shows the countries. */
        @JvmStatic
        fun updateCountries(activity: IPTvMainActivity, adapter: CountryAdapter, list: List<*>?) {
            // A null list returns before the runnable is touched. A list holding only non-Country
            // elements, such as two strings, becomes empty and hides the recycler.
            val countries = list?.filterIsInstance<Country>() ?: return
            Log.d("TAG", "countries: ${countries.size}")
            // Reaches the private handler through the activity, which a companion object may do
            // because it shares its class's private access.
            activity.runnable?.let { r -> activity.handlers.removeCallbacks(r) }
            adapter.updateList(countries)
            activity.binding?.countriesRecycler?.visibility = if (countries.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }
}
