/*
 * Declares Retrofit GET endpoints that each fetch one JSON array; every method returns an
 * unexecuted Call, which callers must execute or enqueue to get data.
 */
package com.example.screenmirroring.iptv.api_interface

import com.example.screenmirroring.iptv.apimpdels.Category
import com.example.screenmirroring.iptv.apimpdels.Channel
import com.example.screenmirroring.iptv.apimpdels.Country
import com.example.screenmirroring.iptv.apimpdels.Stream
import retrofit2.Call
import retrofit2.http.GET

interface ApiService {
    /**
     * The path is relative, so Retrofit resolves it against its configured base URL.
     */
    @GET("channels.json")
    fun getChannels(): Call<List<Channel>>

    @GET("streams.json")
    fun getStreams(): Call<List<Stream>>

    @GET("countries.json")
    fun getCountries(): Call<List<Country>>

    @GET("categories.json")
    fun getCategories(): Call<List<Category>>
}
