/*
 * Shows one country's IPTV channels in a three-column grid, with a horizontal category strip and a
 * name search box, and starts casting or local playback of a tapped channel. The view model's
 * channel list is grouped by country into countryChannelMap. The selected country's slice is then
 * grouped by category into channelMap. filterChannelsByCategory builds the grid adapter and a
 * fresh search watcher over one category's list. A tap opens the cast device dialog unless the
 * free play count is used up without a purchase, and a successful discovery result sends the
 * remembered URL to the cast view model.
 */
package com.example.screenmirroring.iptv.activities

import O.a_2
import app.R
import app.ads3.AdsManager
import app.ads3.PurchaseManager
import base.BannerHost
import app.cast.CastViewModel
import app.databinding.ActivityChannelsBinding
import app.dialog2.CastDeviceDialog
import utils.onClick
import navigation.ActivityLauncher
import app.premium.showProDialog
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.screenmirroring.iptv.adapters.CategoryAdapter
import com.example.screenmirroring.iptv.adapters.ChannelAdapter
import com.example.screenmirroring.iptv.apimpdels.Category
import com.example.screenmirroring.iptv.apimpdels.MatchedChannel
import com.example.screenmirroring.iptv.mediacast.DiscoveryActivity
import com.example.screenmirroring.iptv.viewmodel.IPTvMainViewModel
import org.koin.android.ext.android.inject
import java.util.ArrayList
import java.util.Locale

class ChannelsActivity : BannerHost() {
    /**
     * Request code that onActivityResult matches to recognise the discovery screen's result.
     */
    val REQUEST_CODE = 1001
    /**
     * URL of the most recently tapped channel; it is set before the discovery screen starts
     * because onActivityResult reads it afterwards.
     */
    private var channelUrl=""
    /**
     * Maps a category id to its channels for the current country, plus an "All" key holding the
     * whole list; categorizeChannels rebuilds it.
     */
    private val channelMap = mutableMapOf<String, List<MatchedChannel>>()
    private val countryChannelMap: MutableMap<String, List<MatchedChannel>> = mutableMapOf()
    private var categoryAdapter: CategoryAdapter? = null
    private lateinit var channelAdapter: ChannelAdapter
    private var binding: ActivityChannelsBinding?=null
    private val viewModel: IPTvMainViewModel by inject()
    /**
     * Reused buffer of search matches, cleared and refilled on every keystroke and then handed to
     * the adapter.
     */
    private val filteredCountries = arrayListOf<MatchedChannel>()
    /**
     * Watcher currently attached to the search box, kept so the next category switch can detach
     * it; otherwise watchers would stack, each filtering an old list.
     */
    private var searchWatcher: TextWatcher? = null
    private val castViewModel: CastViewModel by inject()

    companion object {
        // Counts casts started through the discovery screen; as a companion field it is shared by
        // all instances, and taps stay allowed while it is below 2.
        var PLAYED_CHANNELS = 0

        /** The categories arrived: shown without "XXX", with "All" added at the end. */
        @JvmStatic
        fun onCategoriesLoaded(activity: ChannelsActivity, categories: List<*>?) {
            // A null list returns before anything changes, and elements that are not Category are
            // dropped. Example: [News, XXX, Sports] becomes [News, Sports, All].
            val updatedCategories = (categories ?: return).filterIsInstance<Category>()
                .filter { category -> category.name != "XXX" } + listOf(Category("All", "All"))
            activity.categoryAdapter = CategoryAdapter(activity, updatedCategories) { category ->
                activity.filterChannelsByCategory(category)
            }
            activity.binding?.categoriesRecycler?.adapter = activity.categoryAdapter
        }
    }

    private fun categorizeChannels(channels: List<MatchedChannel>) {
        // Cleared first so categories from a previously selected country do not linger.
        channelMap.clear()

        channelMap["All"] = channels

        // A channel listed under several categories lands in each group, and null categories
        // contribute nothing. Example: A[news, music] and B[news] give news→[A, B] and music→[A].
        val allCategories = channels.flatMap { channel ->
            channel.channel.categories.orEmpty().map { category ->
                category to channel
            }
        }.groupBy({ it.first }, { it.second })

        channelMap.putAll(allCategories)
    }

    private fun filterChannelsByCategory(category: Category) {

        // Both branches look up the id; a missing key yields an empty list, which shows the empty
        // layout.
        val channelsForCategory = when (category.id) {
            "All" -> channelMap["All"] ?: emptyList()
            else -> channelMap[category.id] ?: emptyList()
        }
        if (channelsForCategory.isEmpty()) {

            binding?.emptyLayout?.visibility = View.VISIBLE
        }
        else{
            binding?.emptyLayout?.visibility = View.GONE
        }
        // A new adapter is built per category, and the tap handler stores the URL before any
        // dialog opens.
        channelAdapter = ChannelAdapter(channelsForCategory) { matchedChannel->
            channelUrl=matchedChannel.stream.url
            // Without a purchase only the first two cast channels are free
            if (PurchaseManager.hasSubscription == true || PurchaseManager.hasLifetime == true || PLAYED_CHANNELS < 2){
                // The callback gets true for the phone option, which opens discovery for a result;
                // false opens the local player with url and channel_name extras, launched through
                // ActivityLauncher with the interstitial ad.
                val castDialog = CastDeviceDialog(this) { isPhoneOption ->
                    if (isPhoneOption) {
                        val discoveryIntent = Intent(this, DiscoveryActivity::class.java)
                        startActivityForResult(discoveryIntent, REQUEST_CODE)
                    } else {
                        val intent = Intent(
                            this,
                            IptvChannelsPlayerActivity::class.java).putExtra("url", matchedChannel.stream.url)
                            .putExtra("channel_name", matchedChannel.channel.name)
                        ActivityLauncher.startWithAd(this,intent,AdsManager.interstitialAd)
                    }
                }

                castDialog.show()
            }else{
                // PLAYED_CHANNELS is left unchanged on this path.
                showProDialog()
            }

        }


        // Re-registered on every category switch. Clearing the text fires onTextChanged with empty
        // text, which restores the full category list and the search icon; clicks stay disabled
        // until text is typed again.
        binding?.clearButton?.onClick (700){
            if (binding?.searchEditText?.text?.isEmpty() == false) {
                binding?.clearButton?.isClickable = false
                binding?.searchEditText?.text?.clear()  // Clear the text from the EditText
                binding?.searchEditText?.clearFocus()  // Remove focus from the EditText
            }
        }

        // Set adapter to RecyclerView
        binding?.channelsRecycler?.adapter = channelAdapter
        // Detach the previous category's watcher before adding one bound to this category.
        searchWatcher?.let { binding?.searchEditText?.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if(s.isNotEmpty()){
                    binding?.clearButton?.isClickable = true
                    binding?.clearButton?.setImageDrawable(a_2.b(this@ChannelsActivity, R.drawable.ic_clear))
                } else {
                    binding?.clearButton?.setImageDrawable(a_2.b(this@ChannelsActivity, R.drawable.ic_clear_search))
                }

                val query = s.toString()
                // Each keystroke filters a copy of this category's full list, not the previous
                // matches, so deleting characters widens the results again.
                searchCountriesByName(query, channelAdapter, ArrayList(channelsForCategory))
            }

            override fun afterTextChanged(s: Editable) {}
        }
        searchWatcher = watcher
        binding?.searchEditText?.addTextChangedListener(watcher)


    }

    private fun filterChannelsByCountry(country: String) {
        val countryChannels = countryChannelMap[country]
        categorizeChannels(countryChannels ?: emptyList())
        filterChannelsByCategory(Category("All", "All"))
    }

    private fun searchCountriesByName(query: String, channelAdapter: ChannelAdapter, channelList: ArrayList<MatchedChannel>) {

        // Case-insensitive substring match using the default locale on both sides; an empty query
        // matches every channel. Example: "bb" matches "BBC One".
        val lowerCaseQuery = query.lowercase(Locale.getDefault())
        filteredCountries.clear()

        for (channel in channelList) {
            if (channel.channel.name.lowercase(Locale.getDefault()).contains(lowerCaseQuery)) {
                filteredCountries.add(channel)
            }
        }

        if (filteredCountries.isEmpty()) {
            binding?.emptyLayout?.visibility = View.VISIBLE  // Show empty state if no channels match
        } else {
            binding?.emptyLayout?.visibility = View.GONE  // Hide empty state if there are results
        }

        channelAdapter.updateList(filteredCountries)
    }

    private fun mapChannelsByCountry(channels: List<MatchedChannel>) {
        countryChannelMap.clear()
        // Each channel falls under exactly one country key, and groups keep the input order.
        channels.groupBy { it.channel.country }
            .forEach { (country, channelList) ->
                countryChannelMap[country] = channelList
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from discovery counts a play; the !! requires connectingDevice to be
        // non-null at this point.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            PLAYED_CHANNELS++
            castViewModel.playMedia(channelUrl, castViewModel.connectingDevice!!)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChannelsBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // Set up RecyclerViews
        binding?.categoriesRecycler?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding?.channelsRecycler?.layoutManager = GridLayoutManager(this, 3) // Use grid layout for channels
        // country is the grouping key and countryName only feeds the title; both default to
        // "Pakistan".
        val selectedCountry = intent.getStringExtra("country")?:"Pakistan"
        var countryName = intent.getStringExtra("countryName")?:"Pakistan"
        binding?.titleText?.text="$countryName Channels"
        // Every emission regroups by country and resets the grid to "All", replacing the current
        // category adapter.
        viewModel.matchedChannels.observe(this) { matchedList ->
            mapChannelsByCountry(matchedList!!)
            filterChannelsByCountry(selectedCountry)
        }
        // Pre-fills countryChannelMap from any current value so the next call fills the grid at
        // once; with no value yet, the map is empty and the empty layout shows.
        viewModel.matchedChannels.value?.let {
            mapChannelsByCountry(it)
        }
        filterChannelsByCountry(selectedCountry)
        // Same filtering as onCategoriesLoaded: "XXX" removed and "All" appended; the !! requires
        // a non-null list.
        viewModel.categories.observe(this) { categories ->
            val filteredCategories = categories!!.filter { category -> category.name != "XXX" }

            val updatedCategories = filteredCategories + listOf(Category("All", "All"))
            categoryAdapter = CategoryAdapter(this, updatedCategories) { category ->
                filterChannelsByCategory(category)
            }
            binding?.categoriesRecycler?.adapter = categoryAdapter
        }
        // Applies an already loaded value immediately instead of waiting for the next emission.
        viewModel.categories.value?.let { categories ->
            val filteredCategories = categories.filter { category -> category.name != "XXX" }

            val updatedCategories = filteredCategories + listOf(Category("All", "All"))
            categoryAdapter = CategoryAdapter(this, updatedCategories ) { category ->
                filterChannelsByCategory(category)
            }
            binding?.categoriesRecycler?.adapter = categoryAdapter
        }

        binding?.backButton?.onClick(700){
            finish()
        }
    }

}
