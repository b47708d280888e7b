package com.example.screenmirroring.iptv.retrofit

import com.example.screenmirroring.iptv.api_interface.ApiService
import com.google.gson.Gson
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitInstance {

    private val retrofit by lazy {
        val gson = Gson()
        val gsonConverterFactory = GsonConverterFactory.create(gson)
        // Retrofit requires the trailing slash; relative endpoint paths resolve under /api/.
        Retrofit.Builder()
            .baseUrl(System.getProperty("iptv.api.baseUrl", "https://iptv-org.github.io/api/")!!)
            .addConverterFactory(gsonConverterFactory)
            .build()
    }

    /**
     * Built once on first use; lazy is synchronized, so all callers share it.
     */
    val api: ApiService by lazy {
        retrofit.create(ApiService::class.java)
    }
}
