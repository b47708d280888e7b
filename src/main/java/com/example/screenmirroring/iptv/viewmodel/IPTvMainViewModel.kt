/*
 * Loads channels, streams, categories and countries through Repository callbacks inside separate
 * async blocks, and republishes each list through its own LiveData. The four local lists in
 * fetchAllData are shared by the callbacks, so each callback can see what the others have stored
 * so far. When the channel and stream lists are both non-empty, matchChannelsWithStreams joins
 * them and posts the result to matchedChannels. Calling init() starts the whole load.
 */
package com.example.screenmirroring.iptv.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.example.screenmirroring.iptv.apimpdels.Category
import com.example.screenmirroring.iptv.apimpdels.Channel
import com.example.screenmirroring.iptv.apimpdels.Country
import com.example.screenmirroring.iptv.apimpdels.MatchedChannel
import com.example.screenmirroring.iptv.apimpdels.Stream
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class IPTvMainViewModel(application: Application) : AndroidViewModel(application) {
     val repository = Repository()
    val channels = MutableLiveData<List<Channel>>()
     val streams = MutableLiveData<List<Stream>>()
     val categories = MutableLiveData<List<Category>>()
     val countries = MutableLiveData<List<Country>>()

    private val _matchedChannels = MutableLiveData<List<MatchedChannel>>()
    val matchedChannels: LiveData<List<MatchedChannel>> = _matchedChannels

    private fun fetchAllData() = viewModelScope.launch {
        try {
            var channelsList: List<Channel> = emptyList()
            var streamsList: List<Stream> = emptyList()
            var categoriesList: List<Category> = emptyList()
            var countriesList: List<Country> = emptyList()

            // Each async block only registers a Repository callback, so the "All Fetched" log does
            // not by itself prove that the callbacks have run.
            awaitAll(
                async { repository.getChannels { list ->
                    channelsList = list
                    channels.postValue(channelsList)
                    // Matching runs only once the other list is already non-empty, so it fires
                    // from whichever of the two callbacks finds both lists present; an empty
                    // result on either side never triggers it.
                    if (streamsList.isNotEmpty()) matchChannelsWithStreams(channelsList, streamsList)
                } },
                async { repository.getStreams { list ->
                    streamsList = list
                    streams.postValue(streamsList)
                    if (channelsList.isNotEmpty()) matchChannelsWithStreams(channelsList, streamsList)
                } },
                async { repository.getCategories { list ->
                    categoriesList = list
                    categories.postValue(categoriesList)
                } },
                async { repository.getCountries { list ->
                    countriesList = list
                    countries.postValue(countriesList)
                } }
            )

            Log.d("Retrofit", "fetchAllData: All Fetched")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun matchChannelsWithStreams(channels: List<Channel>, streams: List<Stream>) {
        // associateBy keeps the last stream per channel key, so two streams for one channel become
        // a single entry.
        val streamMap = streams.associateBy { it.channel }

        Log.d("matchedChannels", "matchChannelsWithStreams: ${channels.size} and ${streams.size}")
        // NSFW channels are dropped, and mapNotNull skips any channel with no stream in the map.
        val matchedList = channels
            .filter { !it.is_nsfw }
            .mapNotNull { channel ->
                streamMap[channel.id]?.let { stream ->
                    MatchedChannel(channel = channel, stream = stream)
                }
            }

        // Emit via LiveData
        _matchedChannels.postValue(matchedList)

        Log.d("matchedChannels", "matchChannelsWithStreams: ${matchedList.size}")

    }

    /**
     * Any exception thrown while launching fetchAllData is swallowed here.
     */
    fun init() {
        viewModelScope.launch {
            try {
                fetchAllData()
            } catch (_: Exception) {
            }
        }
    }
}
