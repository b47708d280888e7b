/*
 * Fetches IPTV category, channel, country and stream lists through the shared RetrofitInstance and
 * hands each result to a callback the caller supplies. Each fetch is queued with enqueue, so the
 * method returns at once and the callback runs later, when Retrofit reports a response or a
 * failure. All four methods follow one pattern. A successful response with a body passes that list
 * on, and a null body, a non-2xx status or a network failure each pass an empty list instead. No
 * state is kept, so every call sends a fresh request.
 */
package com.example.screenmirroring.iptv.viewmodel

import android.util.Log
import com.example.screenmirroring.iptv.apimpdels.Category
import com.example.screenmirroring.iptv.apimpdels.Channel
import com.example.screenmirroring.iptv.apimpdels.Country
import com.example.screenmirroring.iptv.apimpdels.Stream
import com.example.screenmirroring.iptv.retrofit.RetrofitInstance
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Repository {

    /**
     * The callback runs once per request, either from onResponse or from onFailure. Callers
     * therefore cannot tell an empty result from an error, because both arrive as an empty list.
     */
    fun getCategories(function: (List<Category>) -> Unit) {
        RetrofitInstance.api.getCategories().enqueue(object : Callback<List<Category>>{
            override fun onResponse(
                call: Call<List<Category>?>,
                response: Response<List<Category>?>
            ) {
                // isSuccessful on the raw OkHttp response is true only for status codes 200 to
                // 299. A 404, for example, goes to the else branch, sends an empty list and logs
                // "Error: 404 - ...".
                if (response.raw().isSuccessful) {
                    val categories: List<Category>? = response.body()

                    // A successful response can still have a null body, as with a 204 reply, so
                    // null becomes an empty list before reaching the callback.
                    if (categories != null) {
                        function(categories)
                        Log.d("Retrofit", "onResponse: categories ${categories.size}")

                    } else {
                      function(emptyList())
                    }
                } else {
                    function(emptyList())
                    Log.e("API_ERROR", "Error: ${response.raw().code} - ${response.raw().message}")
                }
            }

            // Reached when the call could not complete, for example with no connection or a body
            // that failed to convert. t.message may be null, and it then logs as "null".
            override fun onFailure(
                call: Call<List<Category>?>,
                t: Throwable
            ) {
                function(emptyList())
                Log.e("NETWORK_ERROR", "Network request failed: ${t.message}")
            }
        })
    }

    fun getChannels(function: (List<Channel>) -> Unit) {
        RetrofitInstance.api.getChannels().enqueue(object : Callback<List<Channel>> {
            override fun onResponse(
                call: Call<List<Channel>?>,
                response: Response<List<Channel>?>
            ) {
                if (response.raw().isSuccessful) {
                    val channels: List<Channel>? = response.body()
                    if (channels != null) {
                        // Unlike the other fetches, this one logs the count before calling back,
                        // and its error and failure paths log nothing.
                        Log.d("Retrofit", "onResponse: channel ${channels.size}")
                        function(channels)
                    } else {
                        function(emptyList())
                    }
                } else {
                    function(emptyList())
                }
            }

            override fun onFailure(call: Call<List<Channel>?>, t: Throwable) {
                function(emptyList())
            }
        })
    }

    fun getCountries(function: (List<Country>) -> Unit) {
        RetrofitInstance.api.getCountries().enqueue(object : Callback<List<Country>> {
            override fun onResponse(
                call: Call<List<Country>>,
                response: Response<List<Country>>
            ) {
                if (response.raw().isSuccessful) {
                    val countries = response.body()
                    if (countries != null) {
                        function(countries)
                        Log.d("Retrofit", "onResponse: countries ${countries.size}")
                    } else {
                        function(emptyList())
                    }
                } else {
                    function(emptyList())

                    Log.e(
                        "API_ERROR",
                        "Error: ${response.raw().code} - ${response.raw().message}"
                    )
                }
            }

            override fun onFailure(call: Call<List<Country>>, t: Throwable) {
                function(emptyList())
                Log.e("NETWORK_ERROR", "Network request failed: ${t.message}")

            }
        })
    }
    /**
     * Same contract as getCategories: the callback gets the stream list, or an empty list on a
     * null body, an HTTP error or a failure.
     */
    fun getStreams(function: (List<Stream>) -> Unit) {
        RetrofitInstance.api.getStreams().enqueue(object : Callback<List<Stream>> {
            override fun onResponse(
                call: Call<List<Stream>?>,
                response: Response<List<Stream>?>
            ) {
                if (response.raw().isSuccessful) {
                    val stream = response.body()
                    if (stream != null) {
                        // The callback runs before the size is logged, so an exception thrown
                        // inside it skips the log line.
                        function(stream)
                        Log.d("Retrofit", "onResponse: stream ${stream.size}")
                    } else {
                        function(emptyList())
                    }
                } else {
                    function(emptyList())

                    Log.e(
                        "API_ERROR",
                        "Error: ${response.raw().code} - ${response.raw().message}"
                    )
                }
            }

            override fun onFailure(call: Call<List<Stream>?>, t: Throwable) {
                function(emptyList())
                Log.e("NETWORK_ERROR", "Network request failed: ${t.message}")

            }
        })
    }
}
