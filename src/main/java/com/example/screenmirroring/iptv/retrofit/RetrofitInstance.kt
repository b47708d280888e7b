package com.example.screenmirroring.iptv.retrofit

import com.example.screenmirroring.iptv.api_interface.ApiService
import com.google.gson.Gson
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitInstance {

    private fun retrofit(baseUrl: String): Retrofit {
        val gson = Gson()
        val gsonConverterFactory = GsonConverterFactory.create(gson)
        // Retrofit requires the trailing slash; relative endpoint paths resolve under /api/.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(gsonConverterFactory)
            .build()
    }

    private var built: Pair<String, ApiService>? = null

    /**
     * Built on first use and shared by all callers; built again only when the iptv.api.baseUrl
     * setting names another server than the one it was built for.
     */
    val api: ApiService
        @Synchronized get() {
            val baseUrl = System.getProperty("iptv.api.baseUrl", "https://iptv-org.github.io/api/")!!
            built?.let { if (it.first == baseUrl) return it.second }
            return retrofit(baseUrl).create(ApiService::class.java).also { built = baseUrl to it }
        }
}
